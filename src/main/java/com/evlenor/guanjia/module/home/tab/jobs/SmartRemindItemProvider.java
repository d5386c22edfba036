/*
 * Renders smart-reminder cards for the home list and handles taps and feedback on them. bindItem
 * fills a card from a JobMsgBean and tags the row so the shared click listener can route by
 * reminder type. A card without a reason shows a close button that opens a three-option popup.
 * Picking an option registers this provider on EventBus and submits feedback through
 * NoticePresenter, using TAG as the business id. NoticeCardEvents carrying that id then show the
 * loading dialog, or show a toast and unregister. release also unregisters, so no events reach a
 * released provider.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.dialogs.LoadingDialog;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.home.work.data.BirthdayRemindEntity;
import com.evlenor.guanjia.module.home.work.data.JobOrderRemindEntity;
import com.evlenor.guanjia.module.notice.SmartRemindActivity;
import com.evlenor.guanjia.module.notice.model.NoticeCardEvent;
import com.evlenor.guanjia.module.notice.presenter.NoticePresenter;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderDetailsActivity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.popup.OptionPopupWindow;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能提醒
 *
 */

public class SmartRemindItemProvider extends BaseHomeAdapter {
    /**
     * Doubles as the bizId given to submitFeedback and checked in handleCloseSmartRemindEvent, so
     * NoticeCardEvents from other senders are ignored.
     */
    private final String TAG = SmartRemindItemProvider.class.getSimpleName();
    /**
     * One listener instance is shared by every bound row; it finds the row's JobMsgBean through
     * the view tag set in bindItem.
     */
    private View.OnClickListener clickListener;
    private NoticePresenter remindHelper;
    /**
     * Created lazily by showLoadingDialog and set back to null by isOnlyRefreshInfo, so each
     * request after a finished one gets a new dialog.
     */
    private LoadingDialog loadingDialog;

    public SmartRemindItemProvider(Activity activity,
                                   String recyclerTabType, String currentTabType) {
        super(activity, recyclerTabType, currentTabType);
        // Built from the application context rather than the activity passed in.
        this.remindHelper = new NoticePresenter(activity.getApplicationContext());
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null && tag instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) tag;
                    reportClick(getTypeName(jobMsgBean));
                    // default is grouped with the first labels, so any type not matched by a later
                    // label opens SmartRemindActivity with the bean id. For example,
                    // "patrol_auto_add" still matches its own label and goes to the patrol route,
                    // because Java checks case labels before default.
                    switch (jobMsgBean.getType()) {
                        case "urgepay_remind":
                        case "owner_bind_amount_remind":
                        case "owner_birthday_remind":
                        case "service_type_pet":
                        default:
                            SmartRemindActivity.start(context, jobMsgBean.getId());
                            break;
                        case "timeout_handle_remind":
                        case "timeout_response_remind":
                            JobOrderRemindEntity remindEntity = jobMsgBean.getJobOrderRemindEntity();
                            // Without an order entity, a tap on a timeout reminder only reports
                            // the click and navigates nowhere.
                            if (remindEntity != null) {
                                CrmOrderDetailsActivity.start(context, String.valueOf(remindEntity.getData()));
                            }
                            break;
                        case "patrol_remind":
                        case "patrol_auto_add":
                            RouteNavigator.navigateByPath("/patrol/main");
                            break;
                    }
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_smart_remind;
    }

    private void onCloseClick(View view, JobMsgBean jobMsgBean, View x) {
        showFeedbackDialog(view, jobMsgBean.getId());
    }

    /**
     * Option positions map through feedbackTypes, so tapping the second option (position 1)
     * submits feedback type 2. Both arrays hold three entries, which keeps the index in range.
     */
    private void showFeedbackDialog(View view, long id) {
        String[] options = new String[]{"\u5df2\u5b8c\u6210", "\u63a8\u8350\u4e0d\u51c6\u786e", "\u4e0d\u611f\u5174\u8da3"};
        final OptionPopupWindow<String> popup = new OptionPopupWindow<String>(context)
                .setItemsArray(options);
        final int[] feedbackTypes = new int[]{1, 2, 3};
        popup.setOnItemClickListener((popup1, position, item, entity) -> onFeedbackSelected(id, feedbackTypes, popup1, position, item, entity)).showAtAnchor(view);
    }

    /**
     * The provider registers before submitting so that status events posted for this request reach
     * handleCloseSmartRemindEvent. Registration happens only here and is undone once a success or
     * failure status arrives, or on release.
     */
    private void onFeedbackSelected(long id, int[] feedbackTypes, OptionPopupWindow<String> popup, int position, String item, String entity) {
        popup.dismiss();
        registerEventBus();
        int feedbackType = feedbackTypes[position];
        remindHelper.submitFeedback(TAG, id, feedbackType, item);
    }

    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        // Returns a fixed label whatever the bean holds; the same label is used for click
        // reporting.
        return "\u667a\u80fd\u63d0\u9192";
    }

    @Override
    public int getItemType() {
        return -1;
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity entity, List<MultiItemEntity> datas) {
        JobMsgBean jobMsgBean = (JobMsgBean) entity;
        TextView tvReason = helper.getView(R.id.tvReason);
        View llClose = helper.getView(R.id.llClose);
        // The else branch resets the text, visibility and listener on both views. This is needed
        // because view holders are recycled: without it, a reused row would keep the previous
        // item's reason or close handler.
        if (TextUtils.isEmpty(jobMsgBean.getReason())) {
            tvReason.setVisibility(View.GONE);
            tvReason.setText("");
            llClose.setVisibility(View.VISIBLE);
            llClose.setOnClickListener(v -> onCloseClick(llClose, jobMsgBean, v));
        } else {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText(jobMsgBean.getReasonToString());
            llClose.setVisibility(View.GONE);
            llClose.setOnClickListener(null);
        }
        String typeName = getTypeName(jobMsgBean);
        // Passes null as the last header argument, where VisitItemProvider passes the building
        // name.
        bindItemHeader(helper,
                R.drawable.work_item_top_title_bg_orange,
                R.drawable.work_item_smart_remind_icon,
                typeName,
                Color.parseColor("#FFFFA033"),
                null);

        // Picks the content source by type. Birthday reminders use the span string, and timeout
        // reminders use the order remark. A missing entity sets null, so a recycled row shows no
        // stale text.
        switch (jobMsgBean.getType()) {
            case "urgepay_remind":
            case "owner_bind_amount_remind":
            case "service_type_pet":
            default:
                helper.setText(R.id.tvContent, jobMsgBean.getContent());
                break;
            case "owner_birthday_remind":
                BirthdayRemindEntity birthdayRemindEntity = jobMsgBean.getBirthdayRemindEntity();
                helper.setText(R.id.tvContent,
                        birthdayRemindEntity != null ? birthdayRemindEntity.getBirthdayRemindSpanString() : null);
                break;
            case "timeout_handle_remind":
            case "timeout_response_remind":
                JobOrderRemindEntity remindEntity = jobMsgBean.getJobOrderRemindEntity();
                if (remindEntity != null) {
                    helper.setText(R.id.tvContent, remindEntity.getRemark());
                } else {
                    helper.setText(R.id.tvContent, null);
                }
                break;
            case "patrol_remind":
            case "patrol_auto_add":
                helper.setText(R.id.tvContent, jobMsgBean.getContent());
                break;
        }

        // Uses the update time, unlike VisitItemProvider, which uses the create time. Only a
        // non-empty value is reformatted; an empty or null value is set unchanged.
        String create = jobMsgBean.getUpdate();
        if (!TextUtils.isEmpty(create)) {
            create = DateUtils.toSlashDateMinute(create);
        }
        helper.setText(R.id.time, create);
        // The tag is what the shared clickListener reads to recover the bean for this row.
        helper.itemView.setTag(jobMsgBean);
        helper.itemView.setOnClickListener(clickListener);

    }

    /**
     * Unregisters so a released provider receives no further NoticeCardEvents.
     */
    @Override
    public void release() {
        super.release();
        unregisterEventBus();
    }

    /**
     * The isRegistered guard matters because EventBus throws when a subscriber registers twice,
     * and each feedback submission calls this method.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Dismisses the dialog and drops the reference, so the next showLoadingDialog builds a new
     * one.
     */
    private void isOnlyRefreshInfo() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Runs on the main thread because it shows dialogs and toasts. Events are ignored when
     * isReleased() is true or the bizId is not TAG.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCloseSmartRemindEvent(NoticeCardEvent simpleEvent) {
        if (isReleased()) return;
        String bizId = simpleEvent.getBizId();
        if (!TAG.equals(bizId)) return;
        simpleEvent.getRemark();
        // Status 1 only shows the loading dialog and keeps the registration, so the later 2 or 3
        // still arrives. Statuses 2 and 3 end the request by dismissing the dialog and
        // unregistering. Any other value is ignored.
        int type4 = simpleEvent.getType4();
        // 1：处理中，2：成功，3：失败
        switch (type4) {
            case 1:
                showLoadingDialog();
                break;
            case 3:
                // The extra is cast to String and appended to the toast text. If it is null,
                // string concatenation appends "null".
                String reason = (String) simpleEvent.getExtra();
                ToastUtils.showShort("\u64cd\u4f5c\u5931\u8d25\uff1a" + reason);
                isOnlyRefreshInfo();
                unregisterEventBus();
                break;
            case 2:
                JobMsgBean data = simpleEvent.getData();
                ToastUtils.showShort("\u64cd\u4f5c\u6210\u529f");
                isOnlyRefreshInfo();
                unregisterEventBus();
                break;
        }
    }

    /**
     * Creates the dialog once and reuses it until isOnlyRefreshInfo clears it. Skipped when
     * isReleased() is true.
     */
    private void showLoadingDialog() {
        if (isReleased()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
    }
}
