/*
 * Shows a single text message passed in the launching intent, reachable through the
 * "/notice/message" route. onCreate first reads the extra, then inflates the layout and fills the
 * text view, using the placeholder "无内容" when the message is null or empty. The back icon goes
 * through onBackPressed(). When this screen is destroyed while at most one activity is tracked,
 * the splash screen is started.
 */
package com.evlenor.guanjia.module.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.ActivityMessageBinding;
import com.evlenor.guanjia.module.splash.SplashActivity;

@Route(path = "/notice/message")
public class MessageActivity extends BaseActivity {
    private ActivityMessageBinding mBind;
    /**
     * Both start() and readMessageFromIntent() use this key, so the two must stay in step.
     */
    private static String KEY_MESSAGE = "message";
    private String message;

    private void initView() {
        mBind.ivBack.setOnClickListener(this::onCloseClick);
        mBind.tvContext.setText(TextUtils.isEmpty(message) ? "无内容" : message);
    }

    private void readMessageFromIntent() {
        Intent intent = getIntent();

        // An early return leaves message null, which initView() shows as the placeholder.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        message = bundle.getString(KEY_MESSAGE);
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    public static void start(Context context, String message) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(KEY_MESSAGE, message);
        // NEW_TASK allows launching from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message must be read before initView(), or the placeholder would always be shown.
        readMessageFromIntent();
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_message);
        initView();
    }


    @Override
    protected void onDestroy() {
        // when this is the last open activity, bring the app up again via the splash screen
        if (com.blankj.utilcode.util.ActivityUtils.getActivityList().size() <= 1) {
            SplashActivity.start5(this);
        }
        super.onDestroy();
    }
}
