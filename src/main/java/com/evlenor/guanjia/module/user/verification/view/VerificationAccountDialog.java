/*
 * Shows a full-width, untitled reminder dialog from user_verification_account_dialog with a close
 * view and a go-verify button, and exposes their click listeners. setLocked switches between a
 * dismissable state and one the user cannot leave except through the listeners.
 */
package com.evlenor.guanjia.module.user.verification.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.dialogs.BaseDialog;

/**
 * 账号认证提醒弹窗: asks the user to bind the staff identity. When locked (binding forced) the
 * close button is hidden and back does nothing.
 */
public class VerificationAccountDialog extends BaseDialog {

    private View closeView;
    private View cancelButton;

    public VerificationAccountDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches never dismiss; back-button dismissal stays at the framework default
        // until setLocked sets it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        View root = LayoutInflater.from(context).inflate(R.layout.user_verification_account_dialog, null);
        setContentView(root);
        closeView = root.findViewById(R.id.close);
        // Despite the field's name, this is the btn_go_verify view, which setCancelListener wires
        // up.
        cancelButton = root.findViewById(R.id.btn_go_verify);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * With locked true, back no longer cancels and the close view is GONE, so the go-verify button
     * is left as the only way out. With false, both come back. Calling it again simply overwrites
     * the previous state.
     */
    public void setLocked(boolean locked) {
        setCancelable(!locked);
        closeView.setVisibility(locked ? View.GONE : View.VISIBLE);
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    /**
     * The "去认证" button.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
