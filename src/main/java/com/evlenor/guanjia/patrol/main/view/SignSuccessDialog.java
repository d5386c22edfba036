/*
 * Shows a sign-in success dialog inflated through data binding, spanning the screen width with a
 * transparent window background, and closes it when the success icon is tapped.
 */
package com.evlenor.guanjia.patrol.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.databinding.PatrolMainSignSuccessDialogBinding;

/**
 * <p>签到点签到成功对话框</p>
 *
 */
public class SignSuccessDialog extends AppCompatDialog {

    private PatrolMainSignSuccessDialogBinding binding;

    public SignSuccessDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // 透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.patrol_main_sign_success_dialog, null, false);
        setContentView(binding.getRoot());
        // The window width is set to MATCH_PARENT here, while the height wraps the content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // 单击关闭对话框
        binding.signSuccessIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
