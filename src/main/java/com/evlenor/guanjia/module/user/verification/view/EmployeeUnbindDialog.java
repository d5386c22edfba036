/*
 * Builds a full-width, untitled dialog from user_verification_employee_unbind_dialog and exposes
 * setters for its tip text and for the click listeners of its two buttons. The constructor
 * inflates the layout and looks up the three views before any setter runs, so every setter may be
 * called right after construction. The dialog does not close itself on a button press, so a
 * listener that should close it has to call dismiss.
 */
package com.evlenor.guanjia.module.user.verification.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.dialogs.BaseDialog;

/**
 * 解绑员工账号确认弹窗. The confirm button keeps the binding ("我再想想"), the cancel button
 * goes on with the unbinding; neither dismisses by itself, the listeners do.
 */
public class EmployeeUnbindDialog extends BaseDialog {

    private TextView tipsView;
    private TextView confirmButton;
    private TextView cancelButton;

    public EmployeeUnbindDialog(Context context) {
        super(context);
        // Requesting the window feature has to come before setContentView; the framework rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // Back dismisses the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // A fully transparent window background lets only the inflated layout's own background
        // show, with no default dialog frame around it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View root = LayoutInflater.from(context).inflate(R.layout.user_verification_employee_unbind_dialog, null);
        setContentView(root);
        tipsView = root.findViewById(R.id.unbind_tips);
        confirmButton = root.findViewById(R.id.btn_confirm);
        cancelButton = root.findViewById(R.id.btn_cancel);

        // Width and height are set after setContentView, on the window's own attributes, so the
        // dialog spans the screen width and is only as tall as its content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * @param staffName 当前绑定的员工姓名, shown in the tips
     */
    public void setUnbindTips(String staffName) {
        // A null name is replaced by an empty string, so the format string is filled with ""
        // rather than the text "null".
        tipsView.setText(getContext().getString(R.string.user_verifity_unbind_dialog_tips, staffName == null ? "" : staffName));
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
