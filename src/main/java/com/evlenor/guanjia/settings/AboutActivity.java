package com.evlenor.guanjia.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.settings.databinding.SettingsAboutActivityBinding;
import com.blankj.utilcode.util.AppUtils;

public class AboutActivity extends BaseActivity {

    private SettingsAboutActivityBinding binding;

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.settings_about);
        binding.tvVersion.setText("大管家  " + AppUtils.getAppVersionName());
        String time = DateUtils.formatTime(System.currentTimeMillis(), "yyyy");
        binding.markNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(AboutActivity.this,"ICP/IP地址/域名信息备案管理系统","https://beian.miit.gov.cn");
            }
        });
        String copyRight = String.format(getString(R.string.settings_about_copy_right), time);
        binding.copyRight.setText(copyRight);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context such as the
        // application context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initView, which touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.settings_about_activity);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZhugeTracker.startEvent("我的-设置-进入关于我们页面");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the same event name as onResume, closing the span begun there each time the page
        // leaves the screen.
        ZhugeTracker.endEvent("我的-设置-进入关于我们页面");
    }
}
