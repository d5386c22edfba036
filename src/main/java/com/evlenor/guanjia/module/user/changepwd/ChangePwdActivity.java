/*
 * Lets a signed-in user set a new login password after proving control of the session's phone
 * number with an SMS code. The SMS button calls BipAuthService.requestAuth with this screen's TAG,
 * and the reply comes back on the main thread as a TagMessageEvent that drives the loading dialog,
 * toasts and the resend countdown. The finish button checks the code and password locally, then
 * calls UserAccountService.updatePassword. That result arrives as an AccessTokenTypeEvent and
 * closes the screen on success. The finish button is enabled only while both fields hold text, and
 * this is re-checked after every edit.
 */
package com.evlenor.guanjia.module.user.changepwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.analytics.tracker.EventTracker2;
import com.evlenor.guanjia.baselib.utils.PhoneUtils2;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.databinding.UserChangePwdActivityBinding;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.event.AccessTokenTypeEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.evlenor.guanjia.module.user.session.CountdownHandler;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.validation.PasswordValidator;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过短信验证码设置新的登录密码
 * @see ChangePwdOldActivity
 */
public class ChangePwdActivity extends BaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity Context, such as the
     * application context.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ChangePwdActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sent with each SMS request and compared against incoming TagMessageEvents, so replies meant
     * for other screens are dropped.
     */
    private final static String TAG = ChangePwdActivity.class.getSimpleName();
    private UserChangePwdActivityBinding binding;
    private UserAccountService passwordService;
    private BipAuthService smsService;
    /**
     * Created on the first successful send and reused for later ones, so it stays null if no code
     * was ever sent.
     */
    private CountdownHandler countdownHelper;

    /**
     * The first success creates the handler and binds it to smsButton. Later successes restart the
     * countdown on the same handler instead of creating a second one.
     */
    private void startCountdown(){
        if (countdownHelper == null) {
            countdownHelper = new CountdownHandler();
            countdownHelper.startOn(binding.smsButton);
        } else {
            countdownHelper.startCountdown();
        }
    }

    /**
     * Checks presence only, not format. For example, code "1234" with an empty password disables
     * the button. Format is checked when the button is clicked.
     */
    private void updateSubmitButton(){
        String smsCode = binding.smsCodeEdit.getText().toString();
        String pwd = binding.pwdEdit.getText().toString();
        if (TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(pwd)){
            binding.finishButton.setEnabled(false);
        } else {
            binding.finishButton.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(TagMessageEvent event){
        // Events that arrive after the screen is destroyed are ignored, so no dialog or toast is
        // shown on a dead Activity.
        if (isDestroy()) {
            return;
        }

        // TagMessageEvent is shared between screens; only requests tagged with this screen's TAG
        // are handled.
        if (!TAG.equals(event.getTag())) {
            return;
        }

        // 1：请求中，2：成功，3：失败
        switch (event.getStatus()){
            case 1:
                showLoadingDialog();
                break;

            case 2:
                ToastUtils.showShort("验证码发送成功");
                // The countdown starts only after the server confirms the send, not when the
                // button is clicked, so a failed request leaves the button usable.
                startCountdown();
                hideLoadingDialog();
                break;

            case 3:
                hideLoadingDialog();
                // TagMessageEvent keeps the message type in getMessage(); the error is the extra.
                ToastUtils.showLong(event.getExtra());
                break;
        }
    }

    /**
     * There is no tag check here, so any AccessTokenTypeEvent posted while this screen is subscribed
     * drives its dialog and toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyPwdEvent(AccessTokenTypeEvent event){
        // Same destroyed-screen guard as the SMS handler.
        if (isDestroy()) {
            return;
        }

        // 1：请求中，2：成功，3：失败
        switch (event.getStatus()){
            case 1:
                showLoadingDialog();
                break;

            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(R.string.user_change_pwd_success);
                // Closing on success returns the user to the previous screen.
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
        binding = DataBindingUtil.setContentView(this, R.layout.user_change_pwd_activity);
        initView();
        // The services are created after initView. This works because they are used only inside
        // click listeners, which cannot fire before onCreate returns.
        passwordService = new UserAccountService(getApplicationContext());
        smsService = new BipAuthService(getApplicationContext());
    }

    protected void initView() {
        binding.toolbar.titleText.setText(R.string.user_change_pwd_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // The phone is shown through PhoneUtils2.formatPhone rather than as the raw number.
        String phone = PhoneUtils2.formatPhone(userInfo.getPhone());

        binding.accountText.setText(phone);
        binding.smsCodeEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        binding.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the session again at click time, so the code goes to the current session
                // phone rather than the one shown when the view was built.
                UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                smsService.requestAuth(userInfo.getPhone(), TAG);
            }
        });

        binding.pwdEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.trackEvent("我的-设置-账户管理-安全验证-设置登录密码-确定");
                String code = binding.smsCodeEdit.getText().toString();
                // The checks run in a fixed order: empty code, then empty password, then the
                // PasswordValidator format. Only the first failing check is reported.
                if (TextUtils.isEmpty(code)){
                    ToastUtils.showLong(R.string.user_change_pwd_emtpy_code_tips);
                    return;
                }
                String pwd = binding.pwdEdit.getText().toString();
                if (TextUtils.isEmpty(pwd)){
                    ToastUtils.showLong(R.string.user_change_pwd_empty_tips);
                    return;
                }

                if (!PasswordValidator.isValidPassword(pwd)) {
                    ToastUtils.showLong(R.string.common_pwd_error_tips);
                    return;
                }

                // No old password is sent (null first argument). The SMS code in the third
                // argument is what authorises the change.
                passwordService.updatePassword(null, pwd, code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countdownHelper!=null){
            // Clears every pending callback and message on the countdown handler, so no tick
            // touches smsButton after the screen is gone.
            countdownHelper.removeCallbacksAndMessages(null);

        }
    }
}
