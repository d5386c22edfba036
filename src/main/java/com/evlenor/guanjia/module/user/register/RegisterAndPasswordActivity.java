/*
 * Drives one screen that either registers a phone account or resets a forgotten password, chosen
 * by a boolean intent extra read before the views are set up. Text watchers keep the SMS and
 * submit buttons enabled only when their fields are filled, and the SMS button also stays off
 * while a 60-second resend countdown runs. Taps check the phone, code, password and privacy
 * checkbox locally, then pass the values to BipAuthService or UserAccountService. Their results
 * arrive as EventBus events, handled here on the main thread: the handlers show or hide the
 * loading dialog, start the countdown, and on success open the main screen and close this one.
 */
package com.evlenor.guanjia.module.user.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.databinding.UserRegisterAndPasswordActivityBinding;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.event.AccessTokenRefreshEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenStateEvent;
import com.evlenor.guanjia.module.user.event.ObjectResultEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.evlenor.guanjia.module.user.validation.PasswordValidator;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

/**
 * <p> Description : 注册
 */
public class RegisterAndPasswordActivity extends BaseActivity {

    /**
     * Identifies this screen: it is passed as the tag of SMS-code requests, and
     * handleGetSmsCodeEvent ignores any TagMessageEvent whose tag differs.
     */
    private static final String logTag = RegisterAndPasswordActivity.class.getSimpleName();
    // 是否来自忘记密码界面
    public static final String EXTRA_IS_FROM_FORGET_PWD = "BUNDLE_IS_FROM_FORGET_PWD";
    /**
     * Selects reset-password mode when true. It stays false unless the launching intent sets the
     * extra, and it must be read before initView, which branches on it.
     */
    private boolean fromForgetPwd;

    /**
     * Non-null only while a resend countdown is running. updateSmsButton reads it to keep the SMS
     * button disabled, and onFinish resets it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Suffix appended to the remaining seconds on the SMS button during the countdown; it is
     * loaded once in onCreate.
     */
    private String resendText;

    private BipAuthService smsCodePresenter;
    private UserAccountService accountPresenter;

    private UserRegisterAndPasswordActivityBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops its ticks from updating the SMS button after the screen
        // is gone.
        clearShakeAnimation();

        if (Objects.nonNull(countDownTimer)) countDownTimer.cancel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the mode flag first because initView uses it to choose the title, the login link
        // and the hint visibility.
        readIntentExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.user_register_and_password_activity);
        resendText = getString(R.string.user_register_smscode_resend);
        initView();
        // The presenters are created after initView, but the listeners that use them only fire on
        // later user taps, so they are set by then.
        smsCodePresenter = new BipAuthService(getApplicationContext());
        accountPresenter = new UserAccountService(getApplicationContext());
    }

    // Region 读取意图中的参数数据
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (Objects.nonNull(intent)) {
            // Falls back to the current field value, false by default, when the extra is absent.
            fromForgetPwd = intent.getBooleanExtra(EXTRA_IS_FROM_FORGET_PWD, fromForgetPwd);
        }
    }
    // End Region

    public static void launch(final Context context, final boolean isFromForgetPwd) {
        final Intent intent = new Intent(context, RegisterAndPasswordActivity.class);
        intent.putExtra(EXTRA_IS_FROM_FORGET_PWD, isFromForgetPwd);
        // NEW_TASK lets callers pass a non-Activity context, such as the application context,
        // which startActivity otherwise rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Region 更新一些界面显示数据
    private void initView() {
        // 判断是否来自于忘记密码界面
        if (fromForgetPwd) {
            binding.titleView.setText(R.string.user_register_forgetpwd_tip);
            // Reset mode hides the go-to-login link, since the user already has an account.
            binding.loginLayout.setVisibility(View.GONE);
            final ConfigEntity configEntity = ConfigManager.getInstance(this.getApplicationContext()).getConfig();
            // 账户信息配置项
            ConfigEntity.AccountConfig accountConfig = Objects.nonNull(configEntity) ? configEntity.getAccountConfig() : null;
            // A missing config or missing account config counts as not unified login, so the hint
            // stays hidden.
            if (Objects.nonNull(accountConfig) ? accountConfig.isUnifiedLogin() : false) {
                binding.noSmsCodeTipsView.setVisibility(View.VISIBLE);
                // Underlines the hint so it reads as a link. setFlags replaces all of the paint's
                // flags, which is why anti-aliasing is set again on the next line.
                binding.noSmsCodeTipsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                binding.noSmsCodeTipsView.getPaint().setAntiAlias(true);
                binding.noSmsCodeTipsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ForgetPasswordRecheckActivity.start(RegisterAndPasswordActivity.this);
                    }
                });
            } else {
                binding.noSmsCodeTipsView.setVisibility(View.GONE);
            }
        } else {
            // Register mode shows the login link and always hides the no-SMS hint.
            binding.titleView.setText(R.string.user_register_title_tip);
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.noSmsCodeTipsView.setVisibility(View.GONE);
        }

        // 关闭
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 去登录
        binding.gotoLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen, and finish removes this one from the back stack.
                CombineLoginActivity.launch(RegisterAndPasswordActivity.this);
                finish();
            }
        });
        // 手机号
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A phone change affects both buttons: the SMS button depends only on the phone,
                // and the submit button depends on all three fields.
                updateSmsButton();
                updateRegisterButton();
            }
        });
        // 验证码
        binding.captchaInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateRegisterButton();
            }
        });
        // 密码
        binding.passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateRegisterButton();
            }
        });
        // Sets the initial enabled states for the current field contents before any typing
        // happens.
        updateSmsButton();
        updateRegisterButton();

        // 获取验证码
        binding.getCaptchaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.phoneInput.getText().toString();
                // Only non-empty text is trimmed. Text made only of spaces trims to empty and gets
                // the empty-phone toast.
                if (!TextUtils.isEmpty(phone)) phone = phone.trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.user_register_phone_emtpy_tips);
                    return;
                }

                // RegexUtils.isMobileExact tests the trimmed number against the library's exact
                // mobile-number pattern.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort(R.string.user_register_phone_error_tips);
                    return;
                }

                // 请求发送验证码
                smsCodePresenter.requestAuth(phone, logTag);
            }
        });
        // 注册并登录
        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and stop at the first failure, so the user sees
                // one toast at a time: empty phone, phone format, empty code, empty password,
                // password rule, then privacy consent.
                String phone = binding.phoneInput.getText().toString();
                if (!TextUtils.isEmpty(phone)) phone = phone.trim();

                // Unlike the phone, the code and password are not trimmed, so any surrounding
                // spaces are kept and sent.
                String smsCode = binding.captchaInput.getText().toString();
                String password = binding.passwordInput.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.user_register_phone_emtpy_tips);
                    return;
                }

                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort(R.string.user_register_phone_error_tips);
                    return;
                }

                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShort(R.string.user_register_smscode_emtpy_tips);
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort(R.string.user_register_pwd_emtpy_tips);
                    return;
                }

                // PasswordValidator holds the password rules; a failure shows the shared
                // password-format toast.
                if (!PasswordValidator.isValidPassword(password)) {
                    ToastUtils.showShort(R.string.common_pwd_error_tips);
                    return;
                }

                // The checkbox's selected state, toggled by its own click listener, records
                // consent. Without it, the privacy row shakes and a toast says why.
                if (!binding.privacyCheckBox.isSelected()) {
                    shakePrivacyCheckbox();
                    ToastUtils.showShort(R.string.user_register_choose_privacy_tips);
                    return;
                }

                submitRegisterInfo();
            }
        });
        // 勾选框
        binding.privacyCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selected state rather than the checked state, matching the isSelected
                // test in the submit handler.
                binding.privacyCheckBox.setSelected(!binding.privacyCheckBox.isSelected());
            }
        });
        // 隐私政策
        CharSequence hintStr = getString(R.string.login_privacy_tip);
        // Characters 8 to 11 (the end index 12 is exclusive) become the link and get the accent
        // colour. If the login_privacy_tip text changes, both span ranges must move to match.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(hintStr);

        //隐私协议链接点击
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL is built at click time, so it reflects ApiConfig at that moment.
                String privacyProtocolAddress = ApiConfig.ApiUrlBuilder.getPrivacyPolicyUrl();
                BrowserActivity.start(RegisterAndPasswordActivity.this,"大管家隐私政策", privacyProtocolAddress);
            }

        }, 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //隐私协议链接字色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffba23")), 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.privacyTipsView.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the link text does not
        // respond.
        binding.privacyTipsView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void submitRegisterInfo() {
        // Re-reads the fields instead of taking parameters, so it is only meaningful after the
        // submit handler's checks have passed.
        String phone = binding.phoneInput.getText().toString();
        if(!TextUtils.isEmpty(phone)) phone = phone.trim();

        String smsCode = binding.captchaInput.getText().toString();
        String password = binding.passwordInput.getText().toString();

        if (fromForgetPwd) {// 忘记密码
            // resetPassword takes the code before the password, while loginWithPassword takes it
            // last, so keep each call's argument order.
            accountPresenter.resetPassword(phone, smsCode, password);
        } else {// 注册
            // loginWithPassword is the phone + password + code registration (AccessTokenStateEvent).
            accountPresenter.loginWithPassword(phone, password, smsCode);
        }
    }

    private void navigateToMainAndFinish() {
        // Both the register and reset-password success paths end here.
        MainActivity.start(this);
        finish();
    }

    
    private void startCountDown() {
        // Cancels any previous timer so that two countdowns never write to the button at once.
        if (Objects.nonNull(countDownTimer)) countDownTimer.cancel();
        // Runs for 60 seconds with one-second ticks. For example, millisUntilFinished 59400 gives
        // 59400 / 1000 = 59 by integer division, so the button shows 59 followed by resendText.
        countDownTimer = new CountDownTimer(60000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.getCaptchaButton.setText(millisUntilFinished / 1000L + resendText);
                // Disabling on every tick keeps the button off for the whole countdown.
                binding.getCaptchaButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Clearing the field means updateSmsButton no longer forces the button off on
                // later phone edits.
                countDownTimer = null;
                binding.getCaptchaButton.setEnabled(true);
                binding.getCaptchaButton.setText(R.string.user_login_get_smscode);
            }
        };
        countDownTimer.start();
    }

    private void updateRegisterButton() {
        // Enables submit only when all three fields are non-empty; the submit handler checks the
        // content itself.
        if (TextUtils.isEmpty(binding.phoneInput.getText())
                || TextUtils.isEmpty(binding.captchaInput.getText())
                || TextUtils.isEmpty(binding.passwordInput.getText())) {

            binding.finishButton.setEnabled(false);

        } else {
            binding.finishButton.setEnabled(true);
        }
    }

    private void updateSmsButton() {
        // Stays disabled while the phone is empty or a countdown is running, so typing during the
        // countdown cannot re-enable it.
        if (TextUtils.isEmpty(binding.phoneInput.getText()) || Objects.nonNull(countDownTimer)) {
            binding.getCaptchaButton.setEnabled(false);
        } else {
            binding.getCaptchaButton.setEnabled(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(final TagMessageEvent event) {
        // Events may arrive after the screen is torn down; isDestroy skips the UI updates then.
        if(isDestroy()) return;

        // Only SMS events tagged with this screen's logTag are handled here.
        if(!logTag.equals(event.getTag())) return;

        // 1 开始, 2 成功, 3 失败
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                // The countdown starts only on success, so a failed send leaves the button enabled
                // for another try.
                startCountDown();
                hideLoadingDialog();
                break;
            case 3:
                hideLoadingDialog();
                // Shows the failure text carried in the event's extra.
                ToastUtils.showLong(event.getExtra());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckStaffInfoEvent(final AccessTokenRefreshEvent event) {
        // There is no tag filter here, so any AccessTokenRefreshEvent with TYPE_SUCCESS closes
        // this screen.
        if(isDestroy()) return;

        // 特定状态码时关闭当前界面
        if(event.getStatus() == CacheEntry.TYPE_SUCCESS) finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRegisterEvent(final AccessTokenStateEvent event) {
        if(isDestroy()) return;

        // Uses the same 1/2/3 scheme as the SMS handler: start shows the dialog, failure shows the
        // event message, and success opens the main screen.
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                onRequestFailed();
                break;
            case 2:
                hideLoadingDialog();
                navigateToMainAndFinish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyPwdEvent(final ObjectResultEvent event) {
        if(isDestroy()) return;

        // Password reset ends the same way as registration: on success the user goes straight to
        // the main screen. resetPassword posts the 2147483646/5/4 status scheme.
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                onRequestFailed();
                break;
            case CacheEntry.TYPE_SUCCESS:

                hideLoadingDialog();
                navigateToMainAndFinish();
                break;
        }
    }

    // 让隐私勾选区域抖动
    public void shakePrivacyCheckbox() {
        // The animation is loaded fresh on each failed consent check. setRepeatCount(2) plays the
        // shake three times in total, and the decelerating interpolator slows each run toward its
        // end.
        final Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.user_privacy_shake);
        shakeAnimation.setRepeatCount(2);
        shakeAnimation.setInterpolator(new DecelerateInterpolator());
        binding.privacyLayout.startAnimation(shakeAnimation);
    }

    public void clearShakeAnimation() {
        // Called from onDestroy to stop any shake still running on the privacy row.
        binding.privacyLayout.clearAnimation();
    }

    private void onRequestFailed() {

    }

}
