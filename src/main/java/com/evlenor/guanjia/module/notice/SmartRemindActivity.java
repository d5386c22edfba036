/*
 * Shows one smart-reminder message looked up by id. onCreate reads the id, sets up the views with
 * empty text and a hidden close button, then asks a NoticePresenter to load the message. Results
 * come back as EventBus events handled on the main thread: NoticeDetailEvent fills in the message,
 * and NoticeCardEvent reports on the close-reason feedback. The close button opens a three-reason
 * dialog; the chosen reason code and label go to submitFeedback tagged with TAG, and a successful
 * submission reloads the message. An analytics event spans onResume to onStop.
 */
package com.evlenor.guanjia.module.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.ActivitySmartRemindBinding;
import com.evlenor.guanjia.module.customer.detail.CustomerDetailActivity;
import com.evlenor.guanjia.module.home.work.data.BirthdayRemindEntity;
import com.evlenor.guanjia.module.notice.model.NoticeCardEvent;
import com.evlenor.guanjia.module.notice.model.NoticeDetailEvent;
import com.evlenor.guanjia.module.notice.presenter.NoticePresenter;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/remind/smart")
public class SmartRemindActivity extends BaseActivity {

    /**
     * Sent as the business id with feedback, and matched in handleCloseSmartRemindEvent so that
     * card events for other screens are ignored.
     */
    public static final String TAG = SmartRemindActivity.class.getSimpleName();
    public static final String KEY_MESSAGE_ID = "messageId";

    private ActivitySmartRemindBinding bingding;
    private NoticePresenter model;
    private long messageId;

    private void initView() {
        bingding.backIcon.setOnClickListener(this::onBackClick);
        bingding.titleView.setText("智能提醒");
        bingding.closeView.setOnClickListener(this::onCloseButtonClick);
        bingding.messageView.setText("");
        // The close button stays hidden until a loaded message shows it.
        bingding.closeView.setVisibility(View.INVISIBLE);
    }

    private void readMessageId() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // Bundle.getLong gives 0 when the extra is absent.
        messageId = bundle.getLong(KEY_MESSAGE_ID);
    }

    private void openCustomerDetail(BirthdayRemindEntity entity, View v) {
        // Only a parsed reminder carrying customer data opens the detail screen.
        if (entity.getData() != null) {
            CustomerDetailActivity.startWithCustomerId(SmartRemindActivity.this,entity.getData().getId());
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCloseButtonClick(View view) {
        showCloseReasonDialog();
    }

    private void onCloseReasonSelected(int[] values, ListDialog dialog, int index, String label, String value) {
        // The dialog is dismissed first; the outcome of the submission arrives later as a
        // NoticeCardEvent.
        dialog.dismiss();
        // values[index] turns the list position into a reason code, e.g. tapping "推荐不准确" at index
        // 1 submits 2.
        model.submitFeedback(TAG,messageId, values[index], label);
    }

    private void showCloseReasonDialog() {
        String[] items = {"已完成", "推荐不准确", "不感兴趣"};
        ListDialog<String> dialog = new ListDialog<String>(this)
                .setMessage("请选择关闭原因")
                .setItemsArray(items);

        // Parallel to items: the same order and length, one code per reason.
        int[] values = {1, 2, 3};
        dialog.setItemClickListener((d, i, l, v) -> {
            onCloseReasonSelected(values, d, i, l, v);
        }).setButtonText("取消")
                .show();
    }


    public static void start(Context context, long messageId) {
        Intent intent = new Intent(context, SmartRemindActivity.class);
        intent.putExtra(KEY_MESSAGE_ID, messageId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCloseSmartRemindEvent(NoticeCardEvent event) {
        // Events can arrive after the screen is destroyed, so the views are left alone then.
        if (isDestroy()) {
            return;
        }

        String id = event.getBizId();
        if (!TAG.equals(id)) {
            return;
        } else {
            String remark = event.getRemark();
        }
        int state = event.getState();
        // State 1 starts a request, 2 means success and 3 means failure; other values are ignored.
        switch (state) {
            case 1:
                showLoadingDialog();
                break;
            case 2://refresh data
                JobMsgBean bean = event.getJobMsg();
                // Reloading triggers a new NoticeDetailEvent, which recomputes the close button's
                // visibility from the refreshed reason.
                model.loadMessage(messageId);
                ToastUtils.showShort( "操作成功");
                hideLoadingDialog();
                break;
            case 3:
                // The error text is prefixed with the failure label.
                ToastUtils.showShort("操作失败：" + event.getErrorMessage());
                hideLoadingDialog();
                break;
            default:
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMsgInfoEvent(NoticeDetailEvent event) {
        if (isDestroy()) {
            return;
        }
        int state = event.getState();
        switch (state) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                JobMsgBean bean = event.getJobMsg();
                // A null bean or empty content falls through to the placeholder "无内容".
                if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                    // The close button is offered only when no reason is recorded, so a reminder
                    // that already has a reason cannot be closed again.
                    if (TextUtils.isEmpty(bean.getReason())) {
                        bingding.closeView.setVisibility(View.VISIBLE);
                    } else {
                        bingding.closeView.setVisibility(View.INVISIBLE);
                    }
                    if ("owner_birthday_remind".equals(bean.getType())) {
                        // Clickable spans in the birthday text respond to touches only with
                        // LinkMovementMethod set.
                        bingding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        SpannableString message = null;
                        try {
                            // For birthday reminders the content is JSON, parsed into
                            // BirthdayRemindEntity to build the span text and the customer link.
                            BirthdayRemindEntity entity = new Gson().fromJson(bean.getContent(), BirthdayRemindEntity.class);
                            message = entity.getBirthdayRemindSpanString();
                            bingding.messageView.setOnClickListener(v -> openCustomerDetail(entity, v));
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        // message stays null when parsing throws or no span text is built; the raw
                        // content is shown instead.
                        if (message != null) {
                            bingding.messageView.setText(message);
                        } else {
                            bingding.messageView.setText(bean.getContent());
                        }
                    } else {
                        bingding.messageView.setText(bean.getContent());
                    }
                } else {
                    bingding.messageView.setText("无内容");
                }
                // Closes the loading dialog opened by state 1 on both the success and failure
                // paths.
                hideLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(event.getErrorMessage());
                hideLoadingDialog();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initView() and before any event handler touches the
        // views.
        bingding = DataBindingUtil.setContentView(this, R.layout.activity_smart_remind);
        readMessageId();
        initView();
        // The presenter is created before loadMessage(), and before the first click that can call
        // submitFeedback.
        model = new NoticePresenter(this.getApplicationContext());
        model.loadMessage(messageId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a timed analytics event that onStop ends, so each visible stretch of the page is
        // measured once.
        ZhugeTracker.startEvent("首页-智能提醒-进入智能提醒详情页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("首页-智能提醒-进入智能提醒详情页面");
    }
}
