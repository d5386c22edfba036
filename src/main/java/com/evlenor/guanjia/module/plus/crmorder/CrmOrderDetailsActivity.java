/*
 * Shows one CRM work order and lets the user act on it. onCreate reads the order id from the
 * intent and asks a CrmOrderSubmitPresenter to load it. Results arrive through EventBus
 * subscribers; a successful JobMsgSingleState hands the JobMsgBean to bindOrderInfo, which fills
 * the header, progress timeline, content images, done and close records and bottom action buttons.
 * The presenter held in crmOrderModel is reused by the respond action, while the done and close
 * actions open CrmOrderUpdateActivity. EventBus registration lasts from onStart to onDestroy, and
 * onResume/onStop bracket a ZhugeTracker event chosen by the last bound order type.
 */
package com.evlenor.guanjia.module.plus.crmorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.utils.PhoneUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.views.RoundImageView;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;
import com.evlenor.guanjia.databinding.PlusCrmOrderDetailsActivityBinding;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.RepairProgressBean;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddSuccessEvent;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgPrimaryState;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgSingleState;
import com.evlenor.guanjia.module.plus.crmorder.presenter.CrmOrderSubmitPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CRM工单详情页
 */
@Route(path = "/joborder/detail")
public class CrmOrderDetailsActivity extends BaseActivity {

    private static final String TAG = CrmOrderDetailsActivity.class.getSimpleName();


    /**
     * Runs on the main thread and returns early once the activity is destroyed. Only the
     * "EVENT_CRM_CARD_UPDATE" event name triggers a reload. Any exception thrown while handling is
     * printed and swallowed, so a bad event does not crash the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReactNativeEvent(ReactNativeEvent event) {
        if (isDestroy()) return;
        try {
            //重新获取最新数据并显示
            String eventName = event.getEventName();
            event.getParams();
            if ("EVENT_CRM_CARD_UPDATE".equals(eventName)) {
                loadOrderDetails();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * orderId：工单ID
     */
    public static final String ORDER_ID = "orderId";

    /**
     * Taken from the ORDER_ID extra in onCreate and passed unchanged to every load; it stays null
     * if the extra is missing.
     */
    String orderId;

    /**
     * Set by bindOrderInfo to the bound order's type and read by onResume to pick the tracking
     * event.
     */
    String type;

    /**
     * Holds the name onResume picked, so onStop ends that same event even if type changed while
     * the page was visible.
     */
    private String trackedType;

    PlusCrmOrderDetailsActivityBinding mBind;


    /**
     * Replaced by a new presenter on every loadOrderDetails call; requestRespond relies on it, and
     * onCreate always sets it before any button can be shown.
     */
    CrmOrderSubmitPresenter crmOrderModel;

    /**
     * Rebuilt on each bindProgress call, holding either extra's nodes or repair progress items
     * depending on the order type.
     */
    private BaseAdapter progressAdapter;

    /**
     * Shared by every content, done and close image: shows the default picture while loading and
     * caches both source and transformed images on disk. The avatar builds its own options
     * instead.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.common_default_picture)
            .diskCacheStrategy(DiskCacheStrategy.ALL);


    /**
     * Drives the screen from the detail load status. 1 shows the loading dialog. 2 hides it and
     * binds the order if data is non-null, so a null payload leaves the previous content in place.
     * 3 hides it, toasts the message and closes the page. Any other status only hides the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCrmOrderDetailsEvent(JobMsgSingleState event) {

        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;

            case 2:
                hideLoadingDialog();
                JobMsgBean orderInfo = event.getData();
                if (orderInfo != null) {
                    bindOrderInfo(orderInfo);
                }
                break;

            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                this.finish();
                break;

            default:
                hideLoadingDialog();
                break;
        }
    }


    /**
     * Reacts to the status of an update request. 1 shows loading, 2 toasts a success text, 3
     * toasts the returned message, and any other status only hides the dialog. The details are not
     * reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCrmOrderEvent(JobMsgPrimaryState event) {
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;

            case 2:
                hideLoadingDialog();
                ToastUtils.showShort("操作成功");
                break;

            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;

            default:
                hideLoadingDialog();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent curIntent = getIntent();
        orderId = curIntent.getStringExtra(ORDER_ID);

        mBind = DataBindingUtil.setContentView(this, R.layout.plus_crm_order_details_activity);
        mBind.ivBack.setOnClickListener(this::onBackClick);
        // Starts the first load. The details reach the views only through
        // handleGetCrmOrderDetailsEvent, which is the sole caller of bindOrderInfo.
        loadOrderDetails();
    }


    @Override
    public void onDestroy() {
        // Unregistering here rather than in onStop keeps the page receiving load and update events
        // while it is in the background. The isRegistered check keeps a call without prior
        // registration harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * 接收工单新增成功消息
     *
     * @param event 消息数据
     */
    @Subscribe
    public void onEventCrmOrderAddSuccess(CrmOrderAddSuccessEvent event) {
        // No thread mode is given, so this runs on the posting thread; it simply starts a fresh
        // load so the page reflects the newly added order.
        loadOrderDetails();
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the page returns to the foreground, but only onDestroy
        // unregisters. The guard is needed because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // type stays null until the first bindOrderInfo, and emptyIfNull sends null to the general
        // event. onStop ends the event by the type recorded here, so each started event is ended
        // under the same name.
        trackedType = NullSafeUtils.emptyIfNull(type);
        switch (trackedType) {
            case "job_type_complain":
                ZhugeTracker.startEvent("首页-进入投诉详情页面");
                break;
            default:
                ZhugeTracker.startEvent("首页-进入工作详情页");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If onStop ever runs without a preceding onResume, trackedType is null, and emptyIfNull
        // maps it to the general event name.
        switch (NullSafeUtils.emptyIfNull(trackedType)) {
            case "job_type_complain":
                ZhugeTracker.endEvent("首页-进入投诉详情页面");
                break;
            default:
                ZhugeTracker.endEvent("首页-进入工作详情页");
                break;
        }
    }


    private void onCloseClick(JobMsgBean orderInfo, View view) {
        openCloseUpdate(orderInfo);
    }


    private void onDoneClick(JobMsgBean orderInfo, View view) {
        openDoneUpdate(orderInfo);
    }


    /**
     * Bound to the bottom call button; the contact number is passed to PhoneUtils as it is.
     */
    private void onContactClick(JobMsgBean.ExtraBean orderInfo, View view) {
        PhoneUtils.callPhone(this, orderInfo.getContact());

    }

    /**
     * Bound to the contact text in the header; emptyIfNull turns a missing number into an empty
     * string before dialing.
     */
    private void onPhoneClick(JobMsgBean.ExtraBean orderInfo, View view) {
        PhoneUtils.callPhone(this, NullSafeUtils.emptyIfNull(orderInfo.getContact()));

    }

    private void onRespondClick(JobMsgBean orderInfo, View view) {
        requestRespond(orderInfo);
    }


    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * Opens the update screen for the close action with extra's id, its foreign id and mode 5.
     * Extra is non-null here because bindActionButtons wires this button only when extra exists.
     */
    private void openCloseUpdate(JobMsgBean orderInfo) {

        CrmOrderUpdateActivity.start(this,
                orderInfo.getExtra().getId(),
                orderInfo.getExtra().getForeignId(),
                5);

    }

    /**
     * Same path as the close action, but passes 3.
     */
    private void openDoneUpdate(JobMsgBean orderInfo) {

        CrmOrderUpdateActivity.start(this,
                orderInfo.getExtra().getId(),
                orderInfo.getExtra().getForeignId(),
                3);

    }


    /**
     * Shows the loading dialog first, then builds status parameters from the id converted to
     * String, the foreign id and status "2", and uploads them with 2. Only the EventBus state
     * handlers hide the dialog again.
     */
    private void requestRespond(JobMsgBean orderInfo) {
        showLoadingDialog();
        Map<String, Object> params = crmOrderModel.buildStatusParams(String.valueOf(orderInfo.getExtra().getId()),
                orderInfo.getExtra().getForeignId(), "2", null);
        crmOrderModel.uploadCrmOrder(params,
                2, null);
    }

    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, CrmOrderDetailsActivity.class);
        starter.putExtra(ORDER_ID, orderId);
        // FLAG_ACTIVITY_NEW_TASK lets callers start the page from a non-Activity context such as
        // the application.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    /**
     * 不同状态展示不同按钮
     *
     * @param orderInfo 工单详情Bean {@link JobMsgBean}
     */
    private void bindActionButtons(JobMsgBean orderInfo) {
        final JobMsgBean.ExtraBean extra = orderInfo.getExtra();
        if (extra != null) {
            // The bottom bar appears when any of the four flags is set. If only canCancel is true,
            // the bar shows with the action and close buttons hidden, leaving only the call
            // button.
            if ((extra.isCanDone() || extra.isCanResposen() || extra.isCanClose() || extra.isCanCancel())) {
                mBind.llBottom.setVisibility(View.VISIBLE);
                // Done takes precedence over respond: with both flags set, the button reads 完工 and
                // opens the done update.
                if (extra.isCanDone()) {
                    mBind.tvAction.setText("完工");
                    mBind.llAction.setVisibility(View.VISIBLE);
                    mBind.llAction.setOnClickListener(view -> onDoneClick(orderInfo, view));
                } else if (extra.isCanResposen()) {
                    mBind.tvAction.setText("响应");
                    mBind.llAction.setVisibility(View.VISIBLE);
                    mBind.llAction.setOnClickListener(view -> onRespondClick(orderInfo, view));
                } else {
                    mBind.llAction.setVisibility(View.GONE);
                }

                if (extra.isCanClose()) {
                    mBind.llClose.setVisibility(View.VISIBLE);
                    mBind.llClose.setOnClickListener(view -> onCloseClick(orderInfo, view));
                } else {
                    mBind.llClose.setVisibility(View.GONE);
                }
                // Attached only while the bar is visible; it captures extra so the dialed number
                // comes from the bound order.
                mBind.llCall.setOnClickListener(view -> onContactClick(extra, view));
            } else {
                mBind.llBottom.setVisibility(View.GONE);
            }
        } else {
            mBind.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定关闭原因
     *
     * @param orderInfo 工单详情Bean {@link JobMsgBean}
     */
    private void bindCloseMsg(JobMsgBean orderInfo) {
        if (orderInfo.getExtra() != null && orderInfo.getExtra().getCloseMsg() != null) {
            JobMsgBean.ExtraBean.MsgBean closeMsg = orderInfo.getExtra().getCloseMsg();
            mBind.llCloseMsg.setVisibility(View.VISIBLE);
            mBind.tvCloseTime.setText(closeMsg.getUpdate());
            // Builds "updater：content" and colors the updater plus the full-width colon. For
            // updater "Ops" the text starts "Ops：" and the span runs from 0 to 4, covering exactly
            // "Ops：".
            SpannableString string = new SpannableString(closeMsg.getUpdater() + "：" + closeMsg.getContent());
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getInstance(), R.color.default_theme)), 0, closeMsg.getUpdater().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBind.tvCloseContent.setText(string);
            final List<String> closeImgUrls = closeMsg.getImageUrls();
            if (closeImgUrls != null && !closeImgUrls.isEmpty()) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each image carries the whole URL list under the layout id key and its
                        // own position under the container id key, so one listener serves all of
                        // them. Tapping the third image reads index 2 and opens PhotoActivity on
                        // that picture.
                        Object data = v.getTag(R.layout.plus_crm_order_details_activity);
                        Object tag = v.getTag(R.id.rvCloseImage);
                        if (data != null && tag != null) {
                            ArrayList<String> pics = (ArrayList<String>) data;
                            int index = (int) tag;
                            PhotoActivity.start2(CrmOrderDetailsActivity.this, pics, index);
                        }
                    }
                };
                int size = closeImgUrls.size();
                // Clearing first keeps a reload from stacking a second copy of the images in the
                // container.
                mBind.rvCloseImage.removeAllViews();
                for (int i = 0; i < size; i++) {
                    final String imgUrl = closeImgUrls.get(i);

                    final RoundImageView imageView = new RoundImageView(this);
                    imageView.setRadius(com.blankj.utilcode.util.SizeUtils.dp2px(2.0F));
                    imageView.setOnClickListener(listener);
                    imageView.setTag(R.layout.plus_crm_order_details_activity, closeImgUrls);
                    imageView.setTag(R.id.rvCloseImage, i);
                    ((RequestBuilder) Glide.with(this)
                            .load(imgUrl)
                            .apply(options)
                            .centerCrop())
                            .into(imageView);
                    mBind.rvCloseImage.addView(imageView);
                }
            }
        } else {
            // Hides the whole close section when extra or its close record is absent.
            mBind.llCloseMsg.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定完工原因
     *
     * @param orderInfo 工单详情Bean {@link JobMsgBean}
     */
    private void bindDoneMsg(JobMsgBean orderInfo) {
        // Mirrors bindCloseMsg for the done record, with rvCompleteImage as both the container and
        // the index tag key.
        if (orderInfo.getExtra() != null && orderInfo.getExtra().getDoneMsg() != null) {
            JobMsgBean.ExtraBean.MsgBean doneMsg = orderInfo.getExtra().getDoneMsg();
            mBind.llDoneMsg.setVisibility(View.VISIBLE);
            mBind.tvDoneTime.setText(doneMsg.getUpdate());
            SpannableString string = new SpannableString(doneMsg.getUpdater() + "：" + doneMsg.getContent());
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getInstance(), R.color.default_theme)), 0, doneMsg.getUpdater().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBind.tvDoneContent.setText(string);
            final List<String> doneImgUrls = doneMsg.getImageUrls();
            if (doneImgUrls != null && !doneImgUrls.isEmpty()) {
                View.OnClickListener doneListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object data = v.getTag(R.layout.plus_crm_order_details_activity);
                        Object tag = v.getTag(R.id.rvCompleteImage);
                        if (data != null && tag != null) {
                            ArrayList<String> pics = (ArrayList<String>) data;
                            int index = (int) tag;
                            PhotoActivity.start2(CrmOrderDetailsActivity.this, pics, index);
                        }
                    }
                };
                int size = doneImgUrls.size();
                mBind.rvCompleteImage.removeAllViews();
                for (int i = 0; i < size; i++) {
                    final String imgUrl = doneImgUrls.get(i);
                    final RoundImageView imageView = new RoundImageView(this);
                    imageView.setRadius(com.blankj.utilcode.util.SizeUtils.dp2px(2.0F));
                    imageView.setOnClickListener(doneListener);
                    imageView.setTag(R.layout.plus_crm_order_details_activity, doneImgUrls);
                    imageView.setTag(R.id.rvCompleteImage, i);
                    ((RequestBuilder) Glide.with(this)
                            .load(imgUrl)
                            .apply(options).centerCrop())
                            .into(imageView);
                    mBind.rvCompleteImage.addView(imageView);
                }
            }
        } else {
            mBind.llDoneMsg.setVisibility(View.GONE);

        }

    }


    /**
     * Creates a fresh presenter with the application context on every call, replacing
     * crmOrderModel, then requests the order by orderId.
     */
    private void loadOrderDetails() {
        crmOrderModel = new CrmOrderSubmitPresenter(getApplicationContext());
        crmOrderModel.loadJob(orderId);
    }


    /**
     * Fills the description and its image strip the same way as the done and close sections, then
     * sets the type tag text and its background color.
     */
    private void bindContent(JobMsgBean orderInfo) {
        mBind.tvContent.setText(orderInfo.getContent());
        List<String> imgUrls = orderInfo.getImageUrls();
        if (imgUrls != null && !imgUrls.isEmpty()) {
            int size = imgUrls.size();

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object data = v.getTag(R.layout.plus_crm_order_details_activity);
                    Object tag = v.getTag(R.id.rvImage);
                    if (data != null && tag != null) {
                        ArrayList<String> pics = (ArrayList<String>) data;
                        int index = (int) tag;
                        PhotoActivity.start2(CrmOrderDetailsActivity.this, pics, index);
                    }
                }
            };

            mBind.rvImage.removeAllViews();
            for (int i = 0; i < size; i++) {
                final String imgUrl = imgUrls.get(i);
                RoundImageView imageView = new RoundImageView(this);
                imageView.setRadius(com.blankj.utilcode.util.SizeUtils.dp2px(2.0F));
                imageView.setOnClickListener(listener);
                imageView.setTag(R.layout.plus_crm_order_details_activity, imgUrls);
                imageView.setTag(R.id.rvImage, i);
                ((RequestBuilder) Glide.with(this)
                        .load(imgUrl)
                        .apply(options)
                        .centerCrop())
                        .into(imageView);
                mBind.rvImage.addView(imageView);
            }
        }
        mBind.tvJobType.setText(NullSafeUtils.emptyIfNull(orderInfo.getCrmJobOrderType()));

        // The tag color depends on type and level. Complaint orders use red for level "2" and
        // orange for anything else. Other orders map "1" to yellow, "2" to orange and "3" to red,
        // with any other value, null included, falling back to yellow. With no extra the tag is
        // yellow.
        if (orderInfo.getExtra() != null) {
            String level = orderInfo.getExtra().getLevel();
            if ("job_type_complain".equals(orderInfo.getType())) {
                switch (NullSafeUtils.emptyIfNull(level)) {
                    case "2":
                        mBind.tvJobType.setBackgroundResource(R.drawable.patrol_job_tag_red_shape);
                        break;
                    case "1":
                    default:
                        mBind.tvJobType.setBackgroundResource(R.drawable.patrol_job_tag_orange_shape);
                        break;

                }
            } else {
                switch (NullSafeUtils.emptyIfNull(level)) {
                    case "1":
                        mBind.tvJobType.setBackgroundResource(R.drawable.patrol_job_tag_yellow_shape);
                        break;
                    case "2":
                        mBind.tvJobType.setBackgroundResource(R.drawable.patrol_job_tag_orange_shape);
                        break;
                    case "3":
                        mBind.tvJobType.setBackgroundResource(R.drawable.patrol_job_tag_red_shape);
                        break;
                    default:
                        mBind.tvJobType.setBackgroundResource(R.drawable.patrol_job_tag_yellow_shape);
                        break;

                }
            }

        } else {
            mBind.tvJobType.setBackgroundResource(R.drawable.patrol_job_tag_yellow_shape);

        }
    }

    /**
     * Sets the status text, chooses cost display and progress source by order type, and rebuilds
     * the timeline adapter.
     */
    private void bindProgress(JobMsgBean orderInfo) {
        mBind.tvStatus.setText(orderInfo.getStatusToString(true));
        // Report, consult and praise orders hide and clear the cost. They show extra's nodes
        // copied into a new list, which stays empty when there are no nodes.
        if ("job_type_report".equals(orderInfo.getType()) || "job_type_consult".equals(orderInfo.getType()) || "job_type_praise".equals(orderInfo.getType())) {
            mBind.tvCost.setVisibility(View.GONE);
            mBind.tvCost.setText("");
            List<JobMsgBean.ExtraBean.NodesBean> data = new ArrayList<>();
            if (orderInfo.getExtra() != null && orderInfo.getExtra().getNodes() != null) {
                data.clear();
                data.addAll(orderInfo.getExtra().getNodes());
            }

            progressAdapter = new BaseAdapter<JobMsgBean.ExtraBean.NodesBean>(R.layout.item_rv_crm_order_progress, data) {
                @Override
                protected void convert(BaseViewHolder helper, JobMsgBean.ExtraBean.NodesBean item, int position) {
                    // Timeline connectors: the first row hides its top line and the last row hides
                    // its bottom line. A single row matches the first check, so it shows only the
                    // bottom line.
                    if (position == 0) {
                        helper.getView(R.id.lineTop).setVisibility(View.GONE);
                        helper.getView(R.id.lineBottom).setVisibility(View.VISIBLE);
                    } else if (position == mData.size() - 1) {
                        helper.getView(R.id.lineTop).setVisibility(View.VISIBLE);
                        helper.getView(R.id.lineBottom).setVisibility(View.GONE);
                    } else {
                        (helper.getView(R.id.lineTop)).setVisibility(View.VISIBLE);
                        (helper.getView(R.id.lineBottom)).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tvProgerss, NullSafeUtils.emptyIfNull(item.getOwnerMsg()));
                    // The creation time is parsed and reformatted as "yyyy-MM-dd HH:mm".
                    helper.setText(R.id.tvDate, DateUtils.formatTime(DateUtils.parseDateTime(item.getCreate()), "yyyy-MM-dd HH:mm"));
                }
            };

        } else {
            // Only repair orders show the cost, either "收费：" followed by the actual cost and "元"
            // when paid, or "无偿工单" otherwise. Other types leave tvCost untouched.
            if ("job_type_repair".equals(orderInfo.getType())) {
                mBind.tvCost.setVisibility(View.VISIBLE);
                if (orderInfo.isWorkOrderDetailIsPaid()) {
                    mBind.tvCost.setText("收费：" + String.valueOf(orderInfo.getWorkOrderDetailActualCost()) + "元");
                } else {
                    mBind.tvCost.setText("无偿工单");
                }
            }
            // The order's handle list is passed directly as the adapter data.
            progressAdapter = new BaseAdapter<RepairProgressBean>(R.layout.item_rv_crm_order_progress, orderInfo.getWorkOrderDetailHandleMap()) {
                @Override
                protected void convert(BaseViewHolder helper, RepairProgressBean item, int position) {
                    if (position == 0) {
                        helper.getView(R.id.lineTop).setVisibility(View.GONE);
                        helper.getView(R.id.lineBottom).setVisibility(View.VISIBLE);
                    } else if (position == mData.size() - 1) {
                        helper.getView(R.id.lineTop).setVisibility(View.VISIBLE);
                        helper.getView(R.id.lineBottom).setVisibility(View.GONE);
                    } else {
                        (helper.getView(R.id.lineTop)).setVisibility(View.VISIBLE);
                        (helper.getView(R.id.lineBottom)).setVisibility(View.VISIBLE);
                    }
                    // Row text is "operation：committer", with missing parts shown as empty
                    // strings.
                    helper.setText(R.id.tvProgerss, NullSafeUtils.emptyIfNull(item.getOperation()) + "：" + NullSafeUtils.emptyIfNull(item.getCommitor()));
                    helper.setText(R.id.tvDate, DateUtils.formatTime(DateUtils.parseDateTime(item.getCommitTime()), "yyyy-MM-dd HH:mm"));
                }
            };
        }
        // The layout manager and adapter are set anew on every bind, so a reload replaces the
        // whole timeline.
        mBind.rvProgress.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvProgress.setAdapter(progressAdapter);
    }

    /**
     * 展示工单详情信息
     *
     * @param orderInfo 工单详情Bean {@link JobMsgBean}
     */
    private void bindOrderInfo(JobMsgBean orderInfo) {
        //存type
        type = orderInfo.getType();
        //顶部基础信息
        if ("job_type_complain".equals(orderInfo.getType())) {
            mBind.tvTitle.setText(getString(R.string.plus_complain_title));
        } else {
            mBind.tvTitle.setText(NullSafeUtils.emptyIfNull(orderInfo.getCrmJobOrderType()));
        }
        mBind.tvAddress.setText(NullSafeUtils.emptyIfNull(orderInfo.getAddressToString()));
        final JobMsgBean.ExtraBean info = orderInfo.getExtra();
        if (info != null) {
            // The avatar loads only when a customer exists; otherwise ivAvatar keeps what it
            // already showed.
            if (info.getCustomer() != null) {
                Glide.with(this)
                        .load(info.getCustomer().getIcon())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.common_default_head_icon))
                        .into(mBind.ivAvatar);
            }
            mBind.tvName.setText(NullSafeUtils.emptyIfNull(info.getName()));
            mBind.tvContact.setText(NullSafeUtils.emptyIfNull(info.getContact()));
            // The listener captures this order's extra, so a later reload rebinds it to the new
            // number.
            mBind.tvContact.setOnClickListener(view -> onPhoneClick(info, view));
        } else {
            // Clears name and contact so a reload without extra does not leave values from an
            // earlier order.
            mBind.tvName.setText("");
            mBind.tvContact.setText("");
        }

        //区域为"1"时隐藏，其余情况显示
        if (orderInfo.getExtra() != null && "1".equals(orderInfo.getExtra().getRegion())) {
            mBind.llRegion.setVisibility(View.GONE);
        } else {
            mBind.llRegion.setVisibility(View.VISIBLE);
        }

        // Sections bind in this order: progress, content, done record, close record and finally
        // the action buttons.
        bindProgress(orderInfo);

        bindContent(orderInfo);

        bindDoneMsg(orderInfo);

        bindCloseMsg(orderInfo);

        bindActionButtons(orderInfo);

    }

}
