/*
 * Asks the user whether to keep serving customers with the phone number from the session's
 * UserInfo. Continue closes the dialog and opens the handover form. Choosing a new number closes
 * it and shows NewPhoneTipsDialog in its place.
 */
package com.evlenor.guanjia.module.grid.handover;

import android.content.Context;

import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.module.user.session.SessionManager;

/**
 * 对客服务手机号确认弹窗
 */
public class PhoneConfirmDialog extends CommonDialog {

    public PhoneConfirmDialog(Context context) {
        super(context);

        setupContent();
    }

    private void setupContent() {
        final UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // Without user info, the phone is empty, so the message ends without a number.
        final String phone = userInfo != null ? userInfo.getPhone() : "";

        setTitleText("对客服务手机号确认");
        setContentText("请确认后续对客服务手机号是否继续使用本手机号" + phone);
        setCancelText("使用新手机号");
        setConfirmText("继续使用");
        setOnButtonClickListener(new CommonDialogListener() {
            @Override
            public void onConfirm(CommonDialog dialog) {
                // The dialog's context may not be an activity, which is why
                // GridHandoverActivity.start sets NEW_TASK.
                dismiss();
                // 跳转到发起网格交接界面
                GridHandoverActivity.start(getContext());
            }

            @Override
            public void onCancel(CommonDialog dialog) {
                dismiss();
                // The tips dialog is built on the same context and replaces this one, which has
                // just been dismissed.
                new NewPhoneTipsDialog(getContext()).show();
            }
        });
    }
}
