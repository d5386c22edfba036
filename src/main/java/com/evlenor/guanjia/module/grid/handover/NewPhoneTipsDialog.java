/*
 * Shows a notice that a handover for a new phone number must be started by the property service
 * centre. Either button only closes it, and PhoneConfirmDialog opens it when the user picks a new
 * number.
 */
package com.evlenor.guanjia.module.grid.handover;

import android.content.Context;

import com.evlenor.guanjia.corelib.dialogs.CommonDialog;

/**
 * 使用新手机号的提示弹窗
 */
public class NewPhoneTipsDialog extends CommonDialog {

    public NewPhoneTipsDialog(Context context) {
        super(context, true);

        setupContent();
    }

    private void setupContent() {
        setTitleText("提示");
        setContentText("如使用新手机号对客服务，请联系项目物业服务中心负责人在\"大管家运营管理后台-网格管理-更新网格管理\"代发起网格交接");
        setConfirmText("我知道了");
        // Neither button triggers any further action.
        setOnButtonClickListener(new CommonDialogListener() {
            @Override
            public void onConfirm(CommonDialog dialog) {
                dismiss();
            }

            @Override
            public void onCancel(CommonDialog dialog) {
                dismiss();
            }
        });
    }
}
