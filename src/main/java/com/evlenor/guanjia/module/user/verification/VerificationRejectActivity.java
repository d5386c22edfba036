/*
 * Displays the reason a staff verification was rejected and lets the user close the screen or
 * reapply. start packs the account and the reason into intent extras. onCreate reads them back
 * before building the view, because both the reason label and the reapply handler depend on them.
 * Reapplying passes the account to AccountVerificationManager and leaves this screen open.
 */
package com.evlenor.guanjia.module.user.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserVerificationRejectActivityBinding;

public class VerificationRejectActivity extends BaseActivity {
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TIPS = "tips";
    
    private UserVerificationRejectActivityBinding binding;
    
    private String account;
    private String tips;
    
    private void initView() {
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // A missing or empty reason shows a placeholder instead of leaving the label blank after
        // its prefix.
        String msg = "拒绝原因：" + (TextUtils.isEmpty(tips) ? "暂无" : tips);
        binding.tipsText.setText(msg);
        
        binding.reapplyButton.setOnClickListener(
new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountVerificationManager.getInstance().openStaffInfo(account);
            }
        });
    }
    
    
    private void parseIntent() {
        Intent intent = getIntent();
        // Without an intent both fields stay null, which gives the placeholder reason and a null
        // account on reapply.
        if (intent == null) return;
        
        account = intent.getStringExtra(KEY_ACCOUNT);
        tips = intent.getStringExtra(KEY_TIPS);
    }
    
    public static void start(Context context, String account, String tips) {
        Intent intent = new Intent(context, VerificationRejectActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_TIPS, tips);
        
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.setContentView(this, R.layout.user_verification_reject_activity);
        // parseIntent must run before initView, which reads tips and account.
        parseIntent();
        initView();
    }
}
