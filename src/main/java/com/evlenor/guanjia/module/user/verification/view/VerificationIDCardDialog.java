/*
 * Builds a non-dismissable, full-width dialog from user_verification_idcard_dialog that shows a
 * masked ID number, takes typed input and offers two buttons. The caller fills the masked text,
 * registers both listeners and reads the input through getIdCardNumber when a button is pressed.
 * The dialog never closes itself, so each listener decides whether to dismiss it.
 */
package com.evlenor.guanjia.module.user.verification.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.dialogs.BaseDialog;

/**
 * 身份证号核验弹窗: shows the masked ID card number on record and asks for the last six
 * characters. The submit button goes to the staff information page instead.
 */
public class VerificationIDCardDialog extends BaseDialog {

    private TextView maskedIdCardView;
    private EditText idCardInput;
    private View submitButton;
    private View confirmButton;

    public VerificationIDCardDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor an outside tap closes this dialog, so one of the two button listeners
        // must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        View root = LayoutInflater.from(context).inflate(R.layout.user_verification_idcard_dialog, null);
        setContentView(root);
        maskedIdCardView = root.findViewById(R.id.masked_idcard);
        idCardInput = root.findViewById(R.id.idcard_input);
        // btn_submit and btn_confirm are separate views with separate listeners; which action each
        // leads to is decided entirely by the listener the caller passes in.
        submitButton = root.findViewById(R.id.btn_submit);
        confirmButton = root.findViewById(R.id.btn_confirm);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setMaskedIdCard(String maskedIdCard) {
        // Null and empty input both clear the view to an empty string.
        maskedIdCardView.setText(TextUtils.isEmpty(maskedIdCard) ? "" : maskedIdCard);
    }

    /**
     * @return the typed characters, trimmed; null when nothing was typed
     */
    public String getIdCardNumber() {
        Editable text = idCardInput.getText();
        // Surrounding whitespace is removed before the empty check, so "  123456 " gives "123456",
        // while "   " trims to "" and returns null, the same as an untouched field.
        String value = text != null ? text.toString().trim() : null;
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * The "信息有误，去修改" button.
     */
    public void setSubmitListener(View.OnClickListener listener) {
        submitButton.setOnClickListener(listener);
    }

    /**
     * The "确认" button.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
