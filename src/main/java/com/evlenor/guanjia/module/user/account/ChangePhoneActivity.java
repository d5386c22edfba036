/*
 * First step of changing the phone number. It shows the current number from SessionManager,
 * formatted by PhoneUtils2 and inserted into an HTML string resource, and sends the user on to
 * ChangePhoneActivity2 when they tap submit. A UserInfoEvent with status 2 redraws the number
 * while this screen is alive, and events arriving after destruction are ignored.
 */
package com.evlenor.guanjia.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.PhoneUtils2;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.databinding.UserChangePhoneActivityBinding;
import com.evlenor.guanjia.module.user.event.UserInfoEvent;
import com.evlenor.guanjia.module.user.session.SessionManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换手机号 第一步
 */
public class ChangePhoneActivity extends BaseActivity {

    private UserChangePhoneActivityBinding binding;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        // NEW_TASK allows launching from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.user_change_phone_title);
        // Only touches phoneText, so it just needs binding to be assigned first, which onCreate
        // does before initView.
        updatePhone();
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackClick("我的-设置-账户管理-手机号-更换手机号-完成");
                // This screen is not finished here, so it stays beneath step two.
                ChangePhoneActivity2.launch(v.getContext());
            }
        });
    }

    private void updatePhone() {
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        String phone = userInfo != null ? userInfo.getPhone() : "";
        // Html.fromHtml lets the string resource style the inserted number; a null user falls back
        // to an empty phone.
        binding.phoneText.setText(Html.fromHtml(getString(R.string.user_change_phone_phone, PhoneUtils2.formatPhone(phone))));
    }

    /**
     * 获取用户详情回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserDetailEvent(UserInfoEvent event) {

        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case 2:
                updatePhone();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_change_phone_activity);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
