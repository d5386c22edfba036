/*
 * Shows a screen telling the user to have an administrator change the password. It is reached from
 * ForgetPasswordRecheckActivity when the looked-up numbers match. The close icon finishes the
 * screen. The underlined help-centre text opens BrowserActivity at the URL from ApiConfig.
 */
package com.evlenor.guanjia.module.user.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.databinding.UserContactModifyPasswordActivityBinding;

public class ContactModifyPasswordActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from the application context, which is how the
     * recheck screen launches it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContactModifyPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private UserContactModifyPasswordActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_contact_modify_password_activity);
        initView();
    }

    private void initView() {
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //给“帮助中心”加上下划线
        binding.feedbackText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Paint.setFlags replaces every paint flag, so the line above drops anti-aliasing; it is
        // turned back on here.
        binding.feedbackText.getPaint().setAntiAlias(true);
        binding.feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help centre in the in-app browser, with "帮助中心" as the page title.
                BrowserActivity.start(getApplicationContext(), "帮助中心", ApiConfig.ApiUrlBuilder.getHelpCenterUrl());
            }
        });
    }
}
