/*
 * Second step of the forgotten-password flow, for accounts whose numbers differ. Account, name and
 * phone arrive as Intent extras. The screen shows the name and formatted phone, sends an SMS code
 * to that phone, and collects the code plus the password entered twice. Submit calls
 * UserAccountService.register. SMS replies come back as TagMessageEvents filtered by TAG and start
 * a 60-second resend countdown. The submit result arrives as a BindAccessTokenEvent; success opens
 * MainActivity and finishes this screen.
 */
package com.evlenor.guanjia.module.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.PhoneUtils2;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserForgetPasswordVerificationActivityBinding;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.event.BindAccessTokenEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.evlenor.guanjia.module.user.register.model.StaffInfoService;
import com.evlenor.guanjia.module.user.validation.PasswordValidator;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordVerificationActivity extends BaseActivity {

    /**
     * The three keys are shared by start2, which writes them, and readIntentExtras, which reads
     * them.
     */
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_PHONE = "phone";

    /**
     * Stores account, name and phone as extras. A null argument simply leaves that extra unset.
     */
    public static void start2(Context context, String account, String name, String phone) {
        Intent intent = new Intent(context, ForgetPasswordVerificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }

    /**
     * Passed with each SMS request and compared against incoming events, so only this screen's
     * replies are handled.
     */
    private final String TAG = ForgetPasswordVerificationActivity.class.getSimpleName();

    private UserForgetPasswordVerificationActivityBinding binding;
    private BipAuthService smsService;
    private UserAccountService passwordService;
    private StaffInfoService staffInfoService;
    /**
     * Set once from the Intent. Each stays null if its extra is missing.
     */
    private String account;
    private String userName;
    private String phone;
    /**
     * Replaced on every successful send; startCountdown cancels the previous one first.
     */
    private CountDownTimer countDownTimer;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckStaffInfoEvent(BindAccessTokenEvent event) {
        if (isDestroy()) {
            return;
        }
        // 2147483646：请求中，2147483645：成功，2147483644：失败
        switch (event.getStatus()) {
            // These status values differ from the 1/2/3 of TagMessageEvent.
            case 2147483646:
                showLoadingDialog();
                break;

            case 2147483645:
                ToastUtils.showShort("更改密码成功");

                hideLoadingDialog();

                // Opens the main screen with this Activity as context, then closes the reset flow.
                MainActivity.start(ForgetPasswordVerificationActivity.this);
                finish();
                break;

            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(TagMessageEvent event) {
        if (isDestroy()) {
            return;
        }

        // Drops SMS replies tagged for other screens.
        if (!TAG.equals(event.getTag())) {
            return;
        }

        // 1：请求中，2：成功，3：失败
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;

            case 2:
                ToastUtils.showShort("验证码发送成功");
                // The countdown starts only when the send is confirmed, so a failure leaves the
                // button clickable.
                startCountdown();
                hideLoadingDialog();
                break;

            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getExtra());
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_forget_password_verification_activity);
        // Must run before initView, because initView shows userName and phone.
        readIntentExtras();
        initView();
        smsService = new BipAuthService(getApplicationContext());
        passwordService = new UserAccountService(getApplicationContext());
        staffInfoService = new StaffInfoService(getApplicationContext());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        account = intent.getStringExtra(EXTRA_ACCOUNT);
        userName = intent.getStringExtra(EXTRA_NAME);
        phone = intent.getStringExtra(EXTRA_PHONE);
    }

    private void initView() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the name taken from the extras.
        binding.nameView.setText(userName);

        // The phone is shown through PhoneUtils2.formatPhone, not as the raw number.
        String secretPhone = PhoneUtils2.formatPhone(phone);
        binding.phoneView.setText(secretPhone);

        binding.getSmsCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone extra may be missing, so requests with no number are blocked here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("手机号为空，无法获取验证码");
                    return;
                }
                smsService.requestAuth(phone, TAG);
            }
        });

        // All three fields share one watcher callback, so any edit re-evaluates the whole submit
        // state.
        binding.smsCodeInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        binding.passwordInput.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        binding.passwordReInput.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable smsCodeEdit = binding.smsCodeInput.getText();
                // Each field is read null-safely and trimmed. The trimmed values are what gets
                // checked and sent.
                String text = smsCodeEdit != null ? smsCodeEdit.toString() : null;
                text = text != null ? text.trim() : text;
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showLong(R.string.user_forget_password_empty_smscode);
                    return;
                }

                Editable passwordEdit = binding.passwordInput.getText();
                String password = passwordEdit != null ? passwordEdit.toString() : null;
                password = password != null ? password.trim() : password;
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showLong(R.string.user_forget_password_empty_password);
                    return;
                }
                // The format is checked before the confirmation field, so a mismatch is reported
                // only after the first password passes.
                if (!PasswordValidator.isValidPassword(password)) {
                    ToastUtils.showLong(R.string.common_pwd_error_tips);
                    return;
                }

                Editable passwordReEdit = binding.passwordReInput.getText();
                String passwordRe = passwordReEdit != null ? passwordReEdit.toString() : null;
                passwordRe = passwordRe != null ? passwordRe.trim() : passwordRe;
                if (TextUtils.isEmpty(passwordRe)) {
                    ToastUtils.showLong(R.string.user_forget_password_empty_re_password);
                    return;
                }

                // Compared after trimming, so "abc123 " and "abc123" count as equal.
                if (!password.equals(passwordRe)) {
                    ToastUtils.showLong(R.string.user_forget_password_error_twice_password);
                    return;
                }

                // Both passwords are sent, along with the SMS code as the last argument.
                passwordService.register(account, phone, password, passwordRe, userName, text);

            }
        });
    }

    private void startCountdown() {
        // Cancelling first stops an old timer from still writing to the button alongside the new
        // one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms in total, ticking every 1000 ms. Integer division floors the remaining seconds,
        // so 59500 ms shows "59重发".
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.getSmsCodeButton.setText((millisUntilFinished / 1000) + "重发");
                // Re-disabling on each tick keeps the button unusable for the whole countdown.
                binding.getSmsCodeButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its label once the minute ends.
                binding.getSmsCodeButton.setEnabled(true);
                binding.getSmsCodeButton.setText("发送验证码");
            }
        };
        countDownTimer.start();
    }

    /**
     * Uses the raw text without trimming, so spaces alone enable the button. The click handler
     * then rejects that input.
     */
    private void updateSubmitButton() {
        if (!TextUtils.isEmpty(binding.smsCodeInput.getText()) && !TextUtils.isEmpty(binding.passwordInput.getText())
                && !TextUtils.isEmpty(binding.passwordReInput.getText())) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
