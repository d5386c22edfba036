/*
 * Shows a fee bill for one room and lets staff send it to the payer by WeChat share, WeWork share
 * or an on-screen QR code. The room, amount, cost ids, remark, dates and pre-storage flag arrive
 * as intent extras, packed by start and unpacked by readIntentExtras. A share click either shares
 * at once (pre-storage only, no order needed) or asks CommitOrderHelper to commit an order under a
 * tag. The result comes back as a CommitOrderEvent, and handleCollectionCommitOrderEvent routes it
 * by that tag. The QR path works the same way through QrCodeEvent, and each outcome is logged by
 * trackCommitStep.
 */
package com.evlenor.guanjia.module.plus.collection.commitorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.share.UmengShare;
import com.evlenor.guanjia.share.WeWorkShare;
import com.evlenor.guanjia.common.statistics.EventTracker;
import com.evlenor.guanjia.common.statistics.StatisticsTracker;
import com.evlenor.guanjia.common.utils.AppInstallChecker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.databinding.PlusCollectionCommitOrderBinding;
import com.evlenor.guanjia.payment.wxpay.event.PayCompleteEvent;
import com.evlenor.guanjia.module.plus.collection.commitorder.bean.UnifiedOrder;
import com.evlenor.guanjia.module.plus.collection.commitorder.event.CommitOrderEvent;
import com.evlenor.guanjia.module.plus.collection.commitorder.event.QrCodeEvent;
import com.evlenor.guanjia.module.plus.collection.commitorder.model.CommitOrderHelper;
import com.evlenor.guanjia.module.plus.common.bean.RoomCostBean;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the bill state read once from the intent; every share, QR and title decision is derived
 * from these fields rather than from the views.
 */
public class CollectionCommitOrderActivity extends BaseActivity {

    private PlusCollectionCommitOrderBinding binding;

    private RoomCostBean roomCostBean;
    private BigDecimal price;
    private ArrayList<String> costIds;
    private String remark;
    private String dates;
    /**
     * Stays 0 when the extra is missing; the value 1 marks that pre-storage was selected, and it
     * feeds isPreStorageOnly, getShareTitle and the pre parameter of the share URL.
     */
    private int preStorageFlag;

    /**
     * Created only when roomCostBean is present, in the same branch as initView, so the click
     * listeners that use it exist only when it does too.
     */
    private CommitOrderHelper commitHelper;

    /**
     * Each tag is handed to commitOrder and compared again when the result event arrives, which is
     * how one handler tells the three actions apart.
     */
    private final String shareWechatTag = "COMMIT_TAG_SHARE_WECHAT";

    private final String shareWeworkTag = "COMMIT_TAG_SHARE_WEWORK";

    private final String payTag = "COMMIT_TAG_PAY";

    /**
     * Intent keys shared by start and readIntentExtras; both sides must use the same key or the
     * value reads back as null or 0.
     */
    private static final String roomCostBeanExtra = "roomCostBean";
    private static final String priceExtra = "price";
    private static final String costIdsExtra = "costIds";
    private static final String remarkExtra = "remark";
    private static final String datesExtra = "dates";
    private static final String preStorageExtra = "isSelectPreStorage";

    @Override
    public int getStatisticsLevel() {
        // Also passed into CommitOrderHelper and every tracking event as the page level, so
        // changing it changes what the statistics record.
        return 3;
    }

    @Override
    public String getStatisticsName() {
        return "移动端-缴费-缴费账单";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PlusCollectionCommitOrderBinding) DataBindingUtil.setContentView(this,
                R.layout.plus_collection_commit_order);
        // Must run before the null check below, because it is the only place roomCostBean gets
        // set.
        readIntentExtras();
        // A missing bean means nothing can be shown or shared, so the activity closes; the
        // tracking event after this block still fires in that case.
        if (roomCostBean == null) {
            ToastUtils.showShort("缴费信息为空");
            finish();
        } else {
            initView();
            commitHelper = new CommitOrderHelper(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        }
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("任务名称", "缴费");
        String pageName = getStatisticsName();
        int pageLevel = getStatisticsLevel();
        eventParams.put("当前页面名称", pageName);
        eventParams.put("页面所属层级", pageLevel);
        StatisticsTracker.onEvent("任务步骤二(中间)提交", eventParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsTracker.onPageStart("新建-进入账单页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        StatisticsTracker.onPageEnd("新建-进入账单页面");
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(view -> finish());
        binding.toolbar.titleText.setText(R.string.plus_collection_commitorder_title);

        binding.roomText.setText(roomCostBean.getAddress());
        binding.costomerName.setText(roomCostBean.getCustName());

        // A pre-storage-only bill has no fixed amount, so a tip replaces the value; otherwise
        // price must be non-null here, and toPlainString avoids exponent form, e.g. 1.5E+2 shows
        // as 150.
        if (isPreStorageOnly()) {
            binding.moneyTipsText.setVisibility(View.VISIBLE);
            binding.moneyValueText.setVisibility(View.GONE);
        } else {
            binding.moneyTipsText.setVisibility(View.GONE);
            binding.moneyValueText.setVisibility(View.VISIBLE);
            binding.moneyValueText.setText(price.toPlainString());
        }

        binding.shareWeworkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsTracker.onClickEvent("工作台-缴费账单页-分享到企业微信");
                // The install check comes first and its failure is logged as a failed step (status
                // 0) with the toast text as the reason.
                if (!AppInstallChecker.isWeworkInstalled()) {
                    String errMsg = getResources().getString(R.string.common_install_wework_tips);
                    ToastUtils.showShort(errMsg);
                    trackCommitStep(0, errMsg);
                    return;
                }
                // With no cost ids there is no order to commit, so the share goes out at once
                // without an orderId and the URL carries no orderId parameter.
                if (isPreStorageOnly()) {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("EVA_project_var", roomCostBean.getProjectName());
                    eventParams.put("EVA_roomname_var", roomCostBean.getAddress());
                    EventTracker.track("EVA_Fee_WeworkShare", eventParams);
                    trackCommitStep(1, null);
                    shareToWework(null);
                } else {
                    // The share itself happens later, in handleCollectionCommitOrderEvent, once
                    // the helper posts a success event carrying this tag.
                    commitHelper.commitOrder(shareWeworkTag, roomCostBean, costIds, remark, true, "企微分享");
                }
            }
        });

        binding.shareWechatLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                StatisticsTracker.onClickEvent("工作台-缴费账单页-分享到微信");
                if (!AppInstallChecker.isWechatInstalled()) {
                    String errMsg = getResources().getString(R.string.common_install_wechat_tips);
                    ToastUtils.showShort(errMsg);
                    trackCommitStep(0, errMsg);
                    return;
                }
                // Same split as the WeWork button: share directly for pre-storage only, otherwise
                // commit an order first.
                if (isPreStorageOnly()) {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("EVA_project_var", roomCostBean.getProjectName());
                    eventParams.put("EVA_roomname_var", roomCostBean.getAddress());
                    EventTracker.track("EVA_Fee_WechatShare", eventParams);
                    trackCommitStep(1, null);
                    shareToWechat(null);
                } else {
                    commitHelper.commitOrder(shareWechatTag, roomCostBean, costIds, remark, true, "微信分享");
                }
            }
        });
        binding.qrCodePayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsTracker.onClickEvent("工作台-缴费账单页-展示二维码");
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("EVA_project_var", roomCostBean.getProjectName());
                eventParams.put("EVA_roomname_var", roomCostBean.getAddress());
                EventTracker.track("EVA_Fee_QRcode", eventParams);

                // The QR code always uses the non-html path and no orderId, so no order is
                // committed before it is generated.
                String pagePath = buildShareUrl(null, false);
                commitHelper.generateQrCode(pagePath, "生成二维码账单");
            }
        });
    }

    private boolean isPreStorageOnly() {
        // True only when no cost ids are selected and the pre-storage flag is 1. For example, an
        // empty list with flag 1 gives true, but ["a"] with flag 1 gives false, which is a bill
        // plus pre-storage.
        return (costIds == null || costIds.isEmpty()) && preStorageFlag == 1;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // When there is no intent every field keeps its default, so roomCostBean stays null and
        // onCreate finishes.
        if (intent == null) {
            return;
        }
        roomCostBean = (RoomCostBean) intent.getSerializableExtra(roomCostBeanExtra);
        price = (BigDecimal) intent.getSerializableExtra(priceExtra);
        costIds = intent.getStringArrayListExtra(costIdsExtra);
        remark = intent.getStringExtra(remarkExtra);
        dates = intent.getStringExtra(datesExtra);
        preStorageFlag = intent.getIntExtra(preStorageExtra, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCollectionCommitOrderEvent(CommitOrderEvent event) {
        // Events can arrive after the activity is gone; touching dialogs or views then would fail,
        // so they are dropped.
        if (isDestroy()) {
            return;
        }
        String tag = event.getTag();
        int status = event.getStatus();
        // Status 1 means started, 2 means succeeded and 3 means failed; any other value is
        // ignored.
        switch (status) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                // Success is logged before the dispatch below, so it is counted even if the share
                // call itself fails afterwards.
                trackCommitStep(1, null);
                UnifiedOrder order = event.getOrder();
                if (shareWeworkTag.equals(tag)) {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("EVA_orderID_var", order.getOrderId());
                    eventParams.put("EVA_project_var", roomCostBean.getProjectName());
                    eventParams.put("EVA_roomname_var", roomCostBean.getAddress());
                    EventTracker.track("EVA_Fee_WeworkShare", eventParams);
                    shareToWework(order.getOrderId());
                } else if (shareWechatTag.equals(tag)) {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("EVA_orderID_var", order.getOrderId());
                    eventParams.put("EVA_project_var", roomCostBean.getProjectName());
                    eventParams.put("EVA_roomname_var", roomCostBean.getAddress());
                    EventTracker.track("EVA_Fee_WechatShare", eventParams);
                    shareToWechat(order.getOrderId());
                } else if (payTag.equals(tag)) {
                    // The payment screen receives the displayed amount as a plain string alongside
                    // the committed order.
                    WXPayEntryActivity.startPay(this, order, price.toPlainString());
                }
                // The loading dialog is hidden only after the share or payment has been started.
                hideLoadingDialog();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                trackCommitStep(0, event.getMessage());
                break;
        }
    }

    private void shareToWechat(String orderId) {
        Resources resources = getResources();
        // The sharer's real name is filled into the share_link_content text.
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        UMImage image = new UMImage(this, getShareImageRes());
        String title = getShareTitle();
        // The WeChat mini program gets the page path without the .html suffix.
        String webUrl = buildShareUrl(orderId, false);
        UmengShare.shareMiniProgram(this,
                "YOUR_MINI_PROGRAM_ID",
                title,
                resources.getString(R.string.share_link_content, userInfo.getRealName()),
                webUrl,
                image,
                SHARE_MEDIA.WEIXIN,
                false);
    }

    private void shareToWework(String orderId) {
        Resources resources = getResources();
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // The share image resource must be a bitmap drawable, otherwise this cast throws.
        Bitmap bitmap = ((BitmapDrawable) resources.getDrawable(getShareImageRes())).getBitmap();
        String title = getShareTitle();
        String content = resources.getString(R.string.share_link_content, userInfo.getRealName());
        // WeWork takes the .html form of the same page path.
        String linkUrl = buildShareUrl(orderId, true);
        WeWorkShare.shareMiniProgramToWeWork(getApplicationContext(),
                "YOUR_WEWORK_APP_ID",
                "YOUR_WEWORK_AGENT_ID",
                "YOUR_WEWORK_SCHEMA",
                "YOUR_MINI_PROGRAM_ID",
                content,
                linkUrl,
                bitmap,
                title,
                new IWWAPIEventHandler() {
                    @Override
                    public void handleResp(BaseMessage resp) {
                        // Only simple responses with a non-empty errMsg produce a toast; other
                        // responses are ignored.
                        if (resp instanceof WWSimpleRespMessage) {
                            WWSimpleRespMessage message = (WWSimpleRespMessage) resp;
                            if (!TextUtils.isEmpty(message.errMsg)) {
                                WeWorkShare.showResultToast(GlobalConfigs.getInstance().isDebug(),
                                        getApplicationContext(), message);
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCollectionGenerateQRCodeEvent(QrCodeEvent event) {
        if (isDestroy()) {
            return;
        }
        int status = event.getStatus();
        switch (status) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                trackCommitStep(1, null);
                // The QR image arrives in the event as a base64 string, which the dialog decodes
                // itself.
                QrCodePayDialog dialog = new QrCodePayDialog(this, event.getQrCode());
                dialog.show();
                hideLoadingDialog();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                trackCommitStep(0, event.getMessage());
                break;
        }
    }

    /**
     * The pre-storage-only share uses its own picture; any bill with cost ids uses the bill
     * banner.
     */
    public int getShareImageRes() {
        if (isPreStorageOnly()) {
            return R.mipmap.plus_prestored_add_share_img;
        }
        return R.mipmap.banner_bill;
    }

    // srcPath selects the ".html" page path, used for the WeWork share
    public String buildShareUrl(String orderId, boolean srcPath) {
        // With commId C1, roomId R1, flag 0, orderId O9, empty dates and srcPath false, the result
        // is pages/newCallPay/main?commId=C1&roomId=R1&flag=eva&pre=0&orderId=O9.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(srcPath ? "pages/newCallPay/main.html" : "pages/newCallPay/main");
        urlBuilder.append("?commId=").append(roomCostBean.getCommId());
        urlBuilder.append("&roomId=").append(roomCostBean.getRoomId());
        urlBuilder.append("&").append("flag=eva");
        urlBuilder.append("&pre=").append(preStorageFlag);
        // orderId and dates are appended only when non-empty, so the direct pre-storage shares and
        // the QR code leave out orderId.
        if (!TextUtils.isEmpty(orderId)) {
            urlBuilder.append("&orderId=").append(orderId);
        }
        if (!TextUtils.isEmpty(dates)) {
            urlBuilder.append("&dates=").append(dates);
        }
        return urlBuilder.toString();
    }

    /**
     * Three titles: pre-storage only, a bill with pre-storage selected (flag 1 but with cost ids),
     * or a plain bill.
     */
    public String getShareTitle() {
        if (isPreStorageOnly()) {
            return getString(R.string.share_prestored_title);
        } else if (preStorageFlag == 1) {
            return getString(R.string.share_bill_prestored_title);
        }
        return getString(R.string.share_bill_title);
    }

    public static void start(Context context, RoomCostBean roomCostBean,
                             BigDecimal price, ArrayList<String> costIds,
                             String remark, String dates, int isSelectPreStorage) {
        Intent intent = new Intent(context, CollectionCommitOrderActivity.class);
        intent.putExtra(roomCostBeanExtra, roomCostBean);
        intent.putExtra(priceExtra, price);
        intent.putExtra(costIdsExtra, costIds);
        intent.putExtra(remarkExtra, remark);
        intent.putExtra(datesExtra, dates);
        intent.putExtra(preStorageExtra, isSelectPreStorage);
        // Needed because the caller may pass a non-activity context, which cannot start an
        // activity without a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * With no thread mode given, EventBus delivers this on the posting thread; the page closes
     * once payment completes.
     */
    @Subscribe
    public void wxPayCompleteEvent(PayCompleteEvent event) {
        finish();
    }

    /**
     * A bottom sheet whose WeChat button shares the given order through shareToWechat and then
     * closes; Cancel only closes it.
     */
    public class ShareWxPayDialog extends BottomSheetDialog {

        public ShareWxPayDialog(@NonNull Activity context, String orderId) {
            super(context);
            setContentView(R.layout.dialog_share_wx_pay);
            findViewById(R.id.ibtnWx).setOnClickListener(v -> onWechatClick(orderId, v));
            findViewById(R.id.btnCancel).setOnClickListener(this::onCancelClick);
        }

        private void onWechatClick(String orderId, View v) {
            shareToWechat(orderId);
            dismiss();
        }

        private void onCancelClick(View v) {
            dismiss();
        }
    }

    /**
     * A full-screen dialog showing the decoded QR code, with a close button as its only control.
     */
    public class QrCodePayDialog extends Dialog {

        public QrCodePayDialog(@NonNull Context context, String qrCode) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A zero colour is fully transparent, so only the inflated layout shows over the 0.7
            // dim.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getAttributes().dimAmount = 0.7f;
            View rootView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_qrcode_pay, null, false);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The content is sized to the whole display in pixels, so the layout fills the screen.
            setContentView(rootView, new ViewGroup.LayoutParams(
                    displayMetrics.widthPixels,
                    displayMetrics.heightPixels));
            ImageView codeView = (ImageView) findViewById(R.id.ivQRCode);
            // If the bytes are not a valid image, decodeByteArray returns null and the view shows
            // no picture.
            byte[] bytes = Base64.decode(qrCode, Base64.DEFAULT);
            codeView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            findViewById(R.id.ibtnClose).setOnClickListener(this::onCloseClick);
        }

        private void onCloseClick(View v) {
            dismiss();
        }
    }

    /**
     * Status 1 means success and 0 means failure; the failure reason is added only when it is
     * non-empty, so a success call passes null.
     */
    private void trackCommitStep(int status, String errorDesc) {
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("任务名称", "缴费");
        String pageName = getStatisticsName();
        int pageLevel = getStatisticsLevel();
        eventParams.put("当前页面名称", pageName);
        eventParams.put("页面所属层级", pageLevel);
        eventParams.put("是否成功", status);
        if (!TextUtils.isEmpty(errorDesc)) {
            eventParams.put("失败原因", errorDesc);
        }
        StatisticsTracker.onEvent("任务步骤三(结束)提交", eventParams);
    }
}
