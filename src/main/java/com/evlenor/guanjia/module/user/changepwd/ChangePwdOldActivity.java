/*
 * Sets a new login password using a verification code passed in by the launching Intent. This
 * screen has no SMS step of its own. start stores the code as an extra, onCreate reads it, and the
 * finish button validates the password before calling UserAccountService.updatePassword with that
 * code. The Activity is itself the password field's TextWatcher and enables the button once the
 * text reaches a minimum length. The full regex check runs only on submit. AccessTokenTypeEvent
 * results close the screen on success.
 */
package com.evlenor.guanjia.module.user.changepwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.analytics.tracker.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserChangePwdOldActivityBinding;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.event.AccessTokenTypeEvent;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 使用传入的验证码设置新的登录密码
 * @see ChangePwdActivity
 */
public class ChangePwdOldActivity extends BaseActivity implements TextWatcher {

    /**
     * Extra key written by start and read by readIntentExtras. Both sides must use this same
     * constant.
     */
    public static final String EXTRA_VERIFICATION_CODE = "ChangePwdActivity.BUNDLE_VERIFICATION_CODE";
    /**
     * Only gates the button. A 6-character password can still be rejected by the regex on submit.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private UserChangePwdOldActivityBinding binding;
    private UserAccountService passwordService;
    private String verificationCode;

    /**
     * verificationCode stays null when there is no Intent or no extra, and that null is then
     * passed to updatePassword.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        verificationCode = intent.getStringExtra(EXTRA_VERIFICATION_CODE);
    }

    public static void start(Context context, String verificationCode) {
        Intent intent = new Intent(context, ChangePwdOldActivity.class);
        intent.putExtra(EXTRA_VERIFICATION_CODE, verificationCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * There is no tag filter, so any AccessTokenTypeEvent posted while subscribed is handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyPwdEvent(AccessTokenTypeEvent event) {
        // Events delivered after destruction are ignored.
        if (isDestroy()) {
            return;
        }

        // 1：请求中，2：成功，3：失败
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;

            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(R.string.user_change_pwd_success);
                finish();
                break;

            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();

        binding = DataBindingUtil.setContentView(this, R.layout.user_change_pwd_old_activity);
        initView();
        passwordService = new UserAccountService(getApplicationContext());

    }

    protected void initView() {
        binding.toolbar.titleText.setVisibility(View.INVISIBLE);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The tip resource is parsed as HTML, so markup inside the string is rendered rather than
        // shown literally.
        binding.pwdTipText.setText(Html.fromHtml(getString(R.string.user_change_pwd_tip)));
        // The Activity registers itself as the watcher; onDestroy removes it.
        binding.pwdEdit.addTextChangedListener(this);
        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-设置-账户管理-安全验证-设置登录密码-确定");

                String pwd = binding.pwdEdit.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(R.string.user_change_pwd_empty_tips);
                    return;
                }

                if (!isValidPassword(pwd)) {
                    ToastUtils.showShort(R.string.user_change_pwd_error_tips);
                    return;
                }

                passwordService.updatePassword(null, pwd, verificationCode);
            }
        });
    }

    /**
     * The pattern comes from the R.string.validate resource. String.matches requires the whole
     * password to match, not just part of it. Empty input returns false before any regex runs.
     */
    public boolean isValidPassword(String pass) {
        String regex = getResources().getString(R.string.validate);
        if (TextUtils.isEmpty(pass)) {
            return false;
        }

        return pass.matches(regex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding.pwdEdit != null) {
            // Detaches the watcher added in initView.
            binding.pwdEdit.removeTextChangedListener(this);
        }
    }

    /**
     * Reads the field again and compares its length. For example, 5 characters disables the button
     * and 6 enables it. Clearing the field disables the button only if it is currently enabled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() != 0) {
            String pass = binding.pwdEdit.getText().toString();
            if (pass == null || pass.length() < MIN_PASSWORD_LENGTH) {
                //更改按钮不可点
                binding.finishButton.setEnabled(false);
            } else {
                //更改按钮可点
                binding.finishButton.setEnabled(true);
            }
        } else {
            if (binding.finishButton.isEnabled()) {
                //更改按钮不可点
                binding.finishButton.setEnabled(false);
            }
        }
    }

    /**
     * Required by TextWatcher. All the work happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
