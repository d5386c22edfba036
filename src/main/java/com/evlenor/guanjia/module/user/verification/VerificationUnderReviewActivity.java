package com.evlenor.guanjia.module.user.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;

/**
 * 账号审核中: shown by the login screen when the account's staff verification is still being
 * reviewed. The user can only go back to the login screen.
 */
public class VerificationUnderReviewActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, VerificationUnderReviewActivity.class);
        // NEW_TASK lets start be called with a non-Activity context.
        if (!(context instanceof android.app.Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_verification_under_review_activity);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.close_icon).setOnClickListener(close);
        findViewById(R.id.back_button).setOnClickListener(close);
    }
}
