/*
 * Drives a login screen with two alternative forms: the bip form takes an account and password or
 * a phone and SMS code and submits login type 1, and the staff form takes a phone with either an
 * SMS code or a password and submits type 0. Which form and tab is active is not kept in fields
 * but read back from view state: container visibility is changed only by the mode-switch button,
 * and tab selection only by the show…Mode methods. Text watchers keep the login and send-code
 * buttons enabled only while required fields are filled, and the login click validates again
 * before calling the services with TAG. The @Subscribe handlers mostly act only on events tagged
 * with TAG, showing progress, starting 60-second resend countdowns, opening follow-up pages or
 * finishing into MainActivity. needDeviceCheck and the two countdown timers are the shared state
 * that the refresh methods consult.
 */
package com.evlenor.guanjia.module.user.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.TextViewUtils;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeUrlUtils;
import com.evlenor.guanjia.corelib.module.user.select.SelectItem;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.UserLoginCombineActivityBinding;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.event.AccessTokenRefreshEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenResultEvent;
import com.evlenor.guanjia.module.user.event.AccessTokenUpdateEvent;
import com.evlenor.guanjia.module.user.event.BindAccessTokenEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.evlenor.guanjia.module.user.forgetpwd.UnifiedFindPwdActivity;
import com.evlenor.guanjia.module.user.verification.AccountVerificationManager;
import com.evlenor.guanjia.module.user.verification.VerificationRejectActivity;
import com.evlenor.guanjia.module.user.verification.VerificationUnderReviewActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录联合页面
 */
@Route(path = "/login/combine")
public class CombineLoginActivity extends BaseActivity {
    /**
     * Every service call passes this value, and most event handlers below ignore events whose tag
     * or key differs from it.
     */
    private final String TAG = CombineLoginActivity.class.getSimpleName();
    /**
     * Assigned in onCreate before initView; every other method reaches views through it, so none
     * of them may run before setContentView.
     */
    private UserLoginCombineActivityBinding binding;

    // 是否进行账户验证、设备绑定
    // 根据服务端返回的错误码决定是否需要进行验证
    private boolean needDeviceCheck = false;
    /**
     * Set by showChooseIdentityDialog and reset to null by dismissChooseIdentityDialog, so a
     * non-null value means a dialog from this screen has not been dismissed yet.
     */
    private ChooseIdentityDialog chooseIdentityDialog;
    /**
     * Receives every touch on bipLogo; a double tap may reveal changeModeButton.
     */
    private GestureDetector logoGestureDetector;
    /**
     * Holds whichever frozen-account or quit dialog is current; each show method dismisses the
     * previous one first, so at most one is kept, and onDestroy dismisses the last.
     */
    private CommonDialog commonDialog;
    // Bip登录验证时，发送验证码倒计时
    private CountDownTimer bipCountDownTimer;
    // Eva登录验证时，发送验证码倒计时
    private CountDownTimer evaCountDownTimer;

    /**
     * Both runnables are created lazily and then reused, so cancelPendingModeChanges can remove a
     * pending post by the same instance; the normal one resets the logo and the input one lifts
     * it.
     */
    private Runnable changeNormalModeRunnable;
    private Runnable changeInputModeRunnable;

    /**
     * Suffix put after the remaining seconds on both send-code buttons during a countdown; loaded
     * before any countdown can start.
     */
    private String resendString;

    /**
     * Sends SMS code requests for both forms: requestLoginAuth for the bip phone field and
     * requestDgjAuth for the staff phone field.
     */
    private BipAuthService smsModel;
    /**
     * Performs login, checkAccount and verifyAccountCode for this screen.
     */
    private UserAccountService accountModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(this, false);
        this.resendString = getString(R.string.user_login_smscode_resend);
        this.binding = DataBindingUtil.setContentView(this, R.layout.user_login_combine_activity);
        // initView runs before the two services below are assigned; its listeners reach smsModel
        // and accountModel only on later user actions, so this order works as long as initView
        // itself calls neither.
        initView();

        this.smsModel = new BipAuthService(getApplicationContext());
        this.accountModel = new UserAccountService(getApplicationContext());
    }

    /**
     * 显示账户登录输入框
     */
    private void showAccountLoginMode() {
        // The active tab is marked by a bold, selected label and a visible arrow. Selecting
        // bipAccountLogin is what makes isAccountLoginSelected true, which switches later submits
        // to account login. The refresh calls at the end recompute both buttons for the fields
        // that are now visible.
        this.binding.bipAccountLogin.setTypeface(Typeface.DEFAULT_BOLD);
        this.binding.bipAccountLogin.setSelected(true);
        this.binding.bipAccountUpArrow.setVisibility(View.VISIBLE);

        this.binding.bipPhoneLogin.setTypeface(Typeface.DEFAULT);
        this.binding.bipPhoneLogin.setSelected(false);
        this.binding.bipPhoneUpArrow.setVisibility(View.INVISIBLE);

        this.binding.bipAccountInput.setVisibility(View.VISIBLE);
        this.binding.bipPasswordDivider.setVisibility(View.VISIBLE);
        this.binding.bipPasswordInput.setVisibility(View.VISIBLE);

        this.binding.bipPhoneInput.setVisibility(View.GONE);
        this.binding.bipCaptchaDivider.setVisibility(View.GONE);
        this.binding.bipCaptchaLayout.setVisibility(View.GONE);

        // forgetPassword is visible only in this tab; every other show method hides it.
        this.binding.forgetPassword.setVisibility(View.VISIBLE);
        refreshPhoneSmsButton();
        refreshLoginButton();
    }

    /**
     * 显示手机号登录输入框
     */
    private void showPhoneLoginMode() {
        // Deselecting bipAccountLogin makes isAccountLoginSelected false, which sends validation
        // and submits through the phone and SMS code path.
        this.binding.bipAccountLogin.setTypeface(Typeface.DEFAULT);
        this.binding.bipAccountLogin.setSelected(false);
        this.binding.bipAccountUpArrow.setVisibility(View.INVISIBLE);

        this.binding.bipPhoneLogin.setTypeface(Typeface.DEFAULT_BOLD);
        this.binding.bipPhoneLogin.setSelected(true);
        this.binding.bipPhoneUpArrow.setVisibility(View.VISIBLE);

        this.binding.bipAccountInput.setVisibility(View.GONE);
        this.binding.bipPasswordDivider.setVisibility(View.GONE);
        this.binding.bipPasswordInput.setVisibility(View.GONE);

        this.binding.bipPhoneInput.setVisibility(View.VISIBLE);
        this.binding.bipCaptchaDivider.setVisibility(View.VISIBLE);
        this.binding.bipCaptchaLayout.setVisibility(View.VISIBLE);

        this.binding.forgetPassword.setVisibility(View.GONE);
        refreshPhoneSmsButton();
        refreshLoginButton();
    }

    /**
     * 显示员工短信登录输入框
     */
    private void showBipSmsLoginMode() {
        // Selecting captchaLogin makes isBipSmsModeSelected true, which refreshLoginButton, the
        // login click, submitStaffLogin and the login-failure handler all read. In this tab the
        // password field is hidden and only the phone and code are used.
        this.binding.captchaLogin.setTypeface(Typeface.DEFAULT_BOLD);
        this.binding.captchaLogin.setSelected(true);
        this.binding.captchaUpArrow.setVisibility(View.VISIBLE);

        this.binding.passwordLogin.setTypeface(Typeface.DEFAULT);
        this.binding.passwordLogin.setSelected(false);
        this.binding.passwordUpArrow.setVisibility(View.INVISIBLE);

        this.binding.passwordDivider.setVisibility(View.GONE);
        this.binding.passwordInput.setVisibility(View.GONE);

        this.binding.captchaLayout.setVisibility(View.VISIBLE);
        this.binding.captchaDivider.setVisibility(View.VISIBLE);

        this.binding.forgetPassword.setVisibility(View.GONE);
        refreshStaffSmsButton();
        refreshLoginButton();
    }

    /**
     * 显示员工密码登录输入框
     */
    private void showBipPasswordLoginMode() {
        this.binding.captchaLogin.setTypeface(Typeface.DEFAULT);
        this.binding.captchaLogin.setSelected(false);
        this.binding.captchaUpArrow.setVisibility(View.INVISIBLE);

        this.binding.passwordLogin.setTypeface(Typeface.DEFAULT_BOLD);
        this.binding.passwordLogin.setSelected(true);
        this.binding.passwordUpArrow.setVisibility(View.VISIBLE);

        this.binding.passwordDivider.setVisibility(View.VISIBLE);
        this.binding.passwordInput.setVisibility(View.VISIBLE);

        // The code row appears in the password tab only after a login failure with code 103 has
        // set needDeviceCheck. Nothing resets the flag, so once it is set, switching to the SMS
        // tab and back still shows the row and the code stays required.
        if (this.needDeviceCheck) {
            this.binding.captchaLayout.setVisibility(View.VISIBLE);
            this.binding.captchaDivider.setVisibility(View.VISIBLE);
        } else {
            this.binding.captchaLayout.setVisibility(View.GONE);
            this.binding.captchaDivider.setVisibility(View.GONE);
        }

        this.binding.forgetPassword.setVisibility(View.GONE);

        refreshStaffSmsButton();
        refreshLoginButton();
    }

    /**
     * Logo上移，避免被输入法遮挡
     */
    private void moveLogoUp() {
        // A negative top margin pulls the logo up so the inputs stay above the keyboard: 160dp
        // while the bip form is visible, 210dp for the staff form. For example, 160dp at a density
        // of 3 gives a margin of -480px. The cast requires the logo layout's parent to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.evaLogoLayout.getLayoutParams();
        layoutParams.setMargins(0, -SizeUtils.dp2px(isBipLoginMode() ? 160F : 210F), 0, 0);
        this.binding.evaLogoLayout.setLayoutParams(layoutParams);
    }

    /**
     * Logo下移
     */
    private void resetLogoPosition() {
        // The same LayoutParams object is set again so that the zero margins are applied and a new
        // layout is requested.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.evaLogoLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        this.binding.evaLogoLayout.setLayoutParams(layoutParams);
    }

    /**
     * 取消待执行的Logo上移下移任务
     */
    private void cancelPendingModeChanges() {
        // Each runnable exists only after the first keyboard change in its direction, hence the
        // null checks.
        if (this.changeInputModeRunnable != null) {
            ThreadUtils.cancelMainTask(this.changeInputModeRunnable);
        }

        if (this.changeNormalModeRunnable != null) {
            ThreadUtils.cancelMainTask(changeNormalModeRunnable);
        }
    }

    /**
     * 提交BIP帐号登录信息
     */
    private void submitBipAccountLogin() {
        // Re-reads the fields after the login click has validated them and the privacy box; the
        // account and phone are trimmed, but the password and code are passed as typed. Account
        // login fills the account and password slots and phone login fills the phone and code
        // slots, with null in the others.
        String accountInput = TextViewUtils.getEditTextString(this.binding.bipAccountInput);
        if (!TextUtils.isEmpty(accountInput)) {
            accountInput = accountInput.trim();
        }
        String passwordInput = TextViewUtils.getEditTextString(this.binding.bipPasswordInput);
        // BIP手机号
        String bipPhoneInput = TextViewUtils.getEditTextString(this.binding.bipPhoneInput);
        if (!TextUtils.isEmpty(bipPhoneInput)) {
            bipPhoneInput = bipPhoneInput.trim();
        }

        // 输入的BIP短信验证码
        String smsCodeInput = TextViewUtils.getEditTextString(this.binding.bipCaptchaInput);

        // 如果选择了帐号登录，则使用账户密码等
        if (isAccountLoginSelected()) {
            this.accountModel.login(1, accountInput, null, passwordInput, null, TAG);
        } else {
            this.accountModel.login(1, null, bipPhoneInput, null, smsCodeInput, TAG);
        }
    }

    private void openChooseIdentityPage(String account) {
        // Opens a React Native container route built as a scheme URL whose bundleName names the
        // identity-choice bundle; account is added only when it is non-empty. Exceptions from
        // building or navigating are caught and printed, so the user stays on this screen.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("bundleName", ReactNativeUrlUtils.appendPreSuffix("com.evlenor.guanjia.login.choiceIdentity"));
            if (!TextUtils.isEmpty(account)) {
                params.put("account", account);
            }
            RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/reactnative/container", params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交员工登录信息
     */
    private void submitStaffLogin() {
        // 员工手机号码
        String staffPhoneInput = TextViewUtils.getEditTextString(this.binding.phoneInput);
        // SMS tab: only the phone and code are sent. Password tab: the phone and password are
        // sent, and the code is added only when needDeviceCheck is set and a code was typed. So
        // before any 103 failure, text left in the hidden code field is never sent.
        if (!TextUtils.isEmpty(staffPhoneInput)) {
            staffPhoneInput = staffPhoneInput.trim();
        }
        String staffPasswordInput = TextViewUtils.getEditTextString(this.binding.passwordInput);
        // 输入的Eva短信验证码
        String staffSmsCodeInput = TextViewUtils.getEditTextString(this.binding.captchaInput);

        // 如果选择了短信登录，则只传验证码，不传密码
        if (isBipSmsModeSelected()) {
            this.accountModel.login(0, null, staffPhoneInput, null, staffSmsCodeInput, TAG);
        } else {
            // 如果需要设备验证，并且输入了短信验证码，则同时传入验证码
            if (needDeviceCheck && !TextUtils.isEmpty(staffSmsCodeInput)) {
                this.accountModel.login(0, null, staffPhoneInput, staffPasswordInput, staffSmsCodeInput, TAG);
            } else {
                this.accountModel.login(0, null, staffPhoneInput, staffPasswordInput, null, TAG);
            }
        }
    }

    /**
     * 打开网格关联结果页面
     *
     * @param applyId 网格申请Id
     */
    private void openGridBindResultPage(String applyId) {
        // Same route pattern as openChooseIdentityPage; applyId comes from the failure event's
        // message for code 614 and is omitted when empty.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("bundleName", ReactNativeUrlUtils.appendPreSuffix("com.evlenor.guanjia.grid.gridBindResult"));
            if (!TextUtils.isEmpty(applyId)) {
                params.put("applyId", applyId);
            }
            RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/reactnative/container", params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开审核驳回页面
     */
    private void openVerificationRejectPage(String message) {
        // Reads the staff form's phone field, not the bip one, and passes it trimmed with the
        // server message to VerificationRejectActivity using the application context.
        String phoneInput = TextViewUtils.getEditTextString(this.binding.phoneInput);
        if (!TextUtils.isEmpty(phoneInput)) {
            phoneInput = phoneInput.trim();
        }
        VerificationRejectActivity.start(getApplicationContext(), phoneInput, message);
    }

    /**
     * 根据员工手机号打开员工信息
     */
    private void discardVerification() {
        // Asks AccountVerificationManager to open staff information for the trimmed staff phone;
        // runs when the user confirms the quit dialog.
        String phoneInput = TextViewUtils.getEditTextString(this.binding.phoneInput);
        if (!TextUtils.isEmpty(phoneInput)) {
            phoneInput = phoneInput.trim();
        }

        AccountVerificationManager.getInstance().openStaffInfo(phoneInput);
    }

    private void openVerificationUnderReviewPage() {
        // Opened on login failure code 165.
        VerificationUnderReviewActivity.start(this);
    }

    /**
     * 关闭选择身份对话框
     */
    private void dismissChooseIdentityDialog() {
        // Resetting the field makes repeated calls from cancel, confirm and onDestroy do nothing
        // after the first.
        if (this.chooseIdentityDialog != null) {
            this.chooseIdentityDialog.dismiss();
            this.chooseIdentityDialog = null;
        }
    }

    /**
     * 是否账户登录模式
     */
    private boolean isAccountLoginSelected() {
        // Read from the selected state that showAccountLoginMode and showPhoneLoginMode write, so
        // it always matches the visible bip tab.
        return this.binding.bipAccountLogin.isSelected();
    }

    /**
     * 是否短信登录模式
     */
    private boolean isBipSmsModeSelected() {
        // The staff form's tab selection; it keeps its value while the bip form is shown and is
        // re-applied when the switch button returns to the staff form.
        return this.binding.captchaLogin.isSelected();
    }

    /**
     * 发送手机验证码
     *
     * @param view v
     */
    private void sendPhoneSmsCode(View view) {
        // Any non-empty text enables this button, so the exact mobile-number check happens here;
        // an invalid number only shows a toast. The signature matches View.OnClickListener so it
        // can be attached as a method reference.
        String phoneInput = TextViewUtils.getEditTextString(this.binding.bipPhoneInput);
        if (!TextUtils.isEmpty(phoneInput)) {
            phoneInput = phoneInput.trim();
        }

        if (!RegexUtils.isMobileExact(phoneInput)) {
            ToastUtils.showShort(R.string.user_login_phone_error_tips);
            return;
        }

        // The countdown starts only when the success event arrives, not here; until then the
        // button stays enabled and status 1 shows the loading dialog.
        this.smsModel.requestLoginAuth(phoneInput, TAG);
    }

    /**
     * 发送Eva账户短信验证码
     *
     * @param view v
     */
    private void sendStaffSmsCode(View view) {
        // Same flow as sendPhoneSmsCode, but it uses the staff phone field and requestDgjAuth.
        String staffPhoneInput = TextViewUtils.getEditTextString(this.binding.phoneInput);
        if (!TextUtils.isEmpty(staffPhoneInput)) {
            staffPhoneInput = staffPhoneInput.trim();
        }

        if (!RegexUtils.isMobileExact(staffPhoneInput)) {
            ToastUtils.showShort(R.string.user_login_phone_error_tips);
            return;
        }

        this.smsModel.requestDgjAuth(staffPhoneInput, TAG);
    }

    /**
     * Reachable only from forgetPassword, which is visible only in the bip account tab.
     */
    private void openFindPassword(View view) {
        // 跳转至重置密码页面
        UnifiedFindPwdActivity.start(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Logo区域双击检测，配置允许时显示Eva登录切换入口
        this.logoGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener());
        // Only onDoubleTap does anything; the other two callbacks return false.
        this.logoGestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A missing config or account config leaves canUseEvaLogin true, so the button
                // appears unless the config explicitly disallows it. Once shown, no code in this
                // class hides the button again.
                ConfigEntity configEntity = ConfigManager.getInstance(CombineLoginActivity.this.getApplicationContext()).getConfig();
                ConfigEntity.AccountConfig accountConfig = null;
                if (configEntity != null) {
                    accountConfig = configEntity.getAccountConfig();
                }

                boolean canUseEvaLogin = true;
                if (accountConfig != null) {
                    canUseEvaLogin = accountConfig.isCanUseEvaLogin();
                }
                if (canUseEvaLogin) {
                    CombineLoginActivity.this.binding.changeModeButton.setVisibility(View.VISIBLE);
                }

                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
        // Returning true for every event lets the logo keep receiving the rest of each gesture, so
        // the detector sees complete tap sequences.
        this.binding.bipLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CombineLoginActivity.this.logoGestureDetector.onTouchEvent(event);
                return true;
            }
        });
        // 空处理，拦截点击事件
        this.binding.scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do nothing.
            }
        });

        // 切换BIP登录与员工登录
        this.binding.changeModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isBipLoginMode is read before the visibility flip, so the true branch moves to
                // the staff form. Each branch swaps the containers, logos and button text, then
                // re-applies the tab last selected in the form now shown, which recomputes field
                // visibility and button states.
                if (CombineLoginActivity.this.isBipLoginMode()) {
                    CombineLoginActivity.this.binding.bipLoginContainer.setVisibility(View.GONE);
                    CombineLoginActivity.this.binding.evaLoginContainer.setVisibility(View.VISIBLE);
                    CombineLoginActivity.this.binding.changeModeButton.setText(R.string.user_login_bip_login_tips);
                    CombineLoginActivity.this.binding.bipLogo.setVisibility(View.GONE);
                    CombineLoginActivity.this.binding.evaLogo.setVisibility(View.VISIBLE);

                    if (CombineLoginActivity.this.isBipSmsModeSelected()) {
                        CombineLoginActivity.this.showBipSmsLoginMode();
                    } else {
                        CombineLoginActivity.this.showBipPasswordLoginMode();
                    }

                } else {
                    CombineLoginActivity.this.binding.bipLoginContainer.setVisibility(View.VISIBLE);
                    CombineLoginActivity.this.binding.evaLoginContainer.setVisibility(View.GONE);
                    CombineLoginActivity.this.binding.changeModeButton.setText(R.string.user_login_original_login_tips);
                    CombineLoginActivity.this.binding.bipLogo.setVisibility(View.VISIBLE);
                    CombineLoginActivity.this.binding.evaLogo.setVisibility(View.GONE);

                    if (CombineLoginActivity.this.isAccountLoginSelected()) {
                        CombineLoginActivity.this.showAccountLoginMode();
                    } else {
                        CombineLoginActivity.this.showPhoneLoginMode();
                    }
                }
            }
        });
        // Hidden at start; only onDoubleTap above makes it visible.
        this.binding.changeModeButton.setVisibility(View.GONE);

        // Unlike the other three tab labels, this one uses ThrottledClickListener, so its action
        // runs through onClickAccepted.
        this.binding.bipAccountLogin.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                showAccountLoginMode();
            }
        });
        this.binding.bipPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneLoginMode();
            }
        });
        this.binding.captchaLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBipSmsLoginMode();
            }
        });
        this.binding.passwordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBipPasswordLoginMode();
            }
        });

        // One show call per form gives both tab groups an initial selection: the staff form starts
        // on the SMS tab and the bip form on the account tab. Both calls run before any text
        // watcher is attached.
        showBipSmsLoginMode();
        showAccountLoginMode();

        // 监听输入变化，刷新按钮是否可用
        this.binding.bipAccountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
            }
        });
        this.binding.bipPasswordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
            }
        });
        this.binding.bipPhoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshPhoneSmsButton();
                refreshLoginButton();
            }
        });
        this.binding.bipCaptchaInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
            }
        });
        // A refresh after the watchers are attached makes the buttons reflect any text already
        // present in the bip fields.
        refreshPhoneSmsButton();
        refreshLoginButton();

        this.binding.bipGetCaptcha.setOnClickListener(this::sendPhoneSmsCode);
        this.binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshStaffSmsButton();
                refreshLoginButton();
            }
        });
        this.binding.passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
            }
        });
        this.binding.captchaInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
            }
        });
        refreshStaffSmsButton();
        refreshLoginButton();

        this.binding.getCaptcha.setOnClickListener(this::sendStaffSmsCode);

        // refreshLoginButton only checks for empty fields; this click trims the account and phone,
        // checks the exact mobile format, and checks the privacy box last, so a missing field is
        // reported before the privacy reminder. Example: staff password tab, needDeviceCheck true,
        // a valid phone, a password and an empty code gives the code toast and no request.
        this.binding.btnLogin.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                if (isBipLoginMode()) {
                    // 账户登录
                    if (CombineLoginActivity.this.isAccountLoginSelected()) {
                        String accountInput = TextViewUtils.getEditTextString(CombineLoginActivity.this.binding.bipAccountInput);
                        if (!TextUtils.isEmpty(accountInput)) {
                            accountInput = accountInput.trim();
                        }
                        String passwordInput = TextViewUtils.getEditTextString(CombineLoginActivity.this.binding.bipPasswordInput);
                        // Trimming first means an account of only spaces fails here even though it
                        // enabled the button.
                        if (TextUtils.isEmpty(accountInput)) {
                            ToastUtils.showShort(R.string.user_login_account_empty_tips);
                            return;
                        }

                        if (TextUtils.isEmpty(passwordInput)) {
                            ToastUtils.showShort(R.string.user_login_password_empty_tips);
                            return;
                        }
                    } else {
                        String bipPhoneInput = TextViewUtils.getEditTextString(CombineLoginActivity.this.binding.bipPhoneInput);
                        if (!TextUtils.isEmpty(bipPhoneInput)) {
                            bipPhoneInput = bipPhoneInput.trim();
                        }
                        String smsCodeInput = TextViewUtils.getEditTextString(CombineLoginActivity.this.binding.bipCaptchaInput);
                        if (TextUtils.isEmpty(bipPhoneInput)) {
                            ToastUtils.showShort(R.string.user_login_phone_empty_tips);
                            return;
                        }

                        if (!RegexUtils.isMobileExact(bipPhoneInput)) {
                            ToastUtils.showShort(R.string.user_login_phone_error_tips);
                            return;
                        }

                        if (TextUtils.isEmpty(smsCodeInput)) {
                            ToastUtils.showShort(R.string.user_login_smscode_empty_tips);
                            return;
                        }
                    }

                    // 判断是否选中了隐私选项
                    if (!CombineLoginActivity.this.binding.privacyCheck.isSelected()) {
                        shakePrivacyCheckbox();
                        ToastUtils.showShort(R.string.user_login_choose_privacy_tips);
                        return;
                    }

                    submitBipAccountLogin();
                } else {
                    String staffPhoneInput = TextViewUtils.getEditTextString(CombineLoginActivity.this.binding.phoneInput);
                    if (!TextUtils.isEmpty(staffPhoneInput)) {
                        staffPhoneInput = staffPhoneInput.trim();
                    }
                    String staffPasswordInput = TextViewUtils.getEditTextString(CombineLoginActivity.this.binding.passwordInput);
                    String staffSmsCodeInput = TextViewUtils.getEditTextString(CombineLoginActivity.this.binding.captchaInput);

                    if (TextUtils.isEmpty(staffPhoneInput)) {
                        ToastUtils.showShort(R.string.user_login_phone_empty_tips);
                        return;
                    }

                    if (!RegexUtils.isMobileExact(staffPhoneInput)) {
                        ToastUtils.showShort(R.string.user_login_phone_error_tips);
                        return;
                    }

                    // In the SMS tab the password is ignored; in the password tab the code becomes
                    // mandatory only after a 103 failure.
                    if (isBipSmsModeSelected()) {
                        if (TextUtils.isEmpty(staffSmsCodeInput)) {
                            ToastUtils.showShort(R.string.user_login_smscode_empty_tips);
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(staffPasswordInput)) {
                            ToastUtils.showShort(R.string.user_login_password_empty_tips);
                            return;
                        } else {
                            if (CombineLoginActivity.this.needDeviceCheck && TextUtils.isEmpty(staffSmsCodeInput)) {
                                ToastUtils.showShort(R.string.user_login_smscode_empty_tips);
                                return;
                            }
                        }
                    }

                    // 判断是否选中了隐私选项
                    if (!CombineLoginActivity.this.binding.privacyCheck.isSelected()) {
                        shakePrivacyCheckbox();
                        ToastUtils.showShort(R.string.user_login_choose_privacy_tips);
                        return;
                    }

                    submitStaffLogin();
                }
            }

            @Override
            public void onRepeatedClick() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        });
        this.binding.forgetPassword.setOnClickListener(this::openFindPassword);
        // The checked state is the view's selected flag, flipped on each click and read by the
        // login click; it is not saved anywhere.
        this.binding.privacyCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CombineLoginActivity.this.binding.privacyCheck.setSelected(!CombineLoginActivity.this.binding.privacyCheck.isSelected());
            }
        });
        String privacyTip = getString(R.string.login_privacy_tip);
        SpannableStringBuilder builder = new SpannableStringBuilder(privacyTip);
        // Characters 8 to 11 of login_privacy_tip (the end index 12 is exclusive) become a link
        // that opens the privacy policy URL in BrowserActivity with a fixed title, and the same
        // range gets a colour span. The resource text must be at least 12 characters long, because
        // setSpan rejects ranges past the end of the text.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String privacyUrl = ApiConfig.PageUrls.getPrivacyPolicyUrl();

                BrowserActivity.start(CombineLoginActivity.this, "大管家隐私政策", privacyUrl);
            }
        }, 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffba23")),
                8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.binding.privacyTips.setText(builder);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        this.binding.privacyTips.setMovementMethod(LinkMovementMethod.getInstance());

        // 注册软键盘变化事件
        KeyboardUtils.registerSoftInputChangedListener(this, this::onSoftInputChanged);
    }

    /**
     * 软键盘弹出或收起事件
     *
     * @param softKeyboardHeight 软键盘高度
     */
    private void onSoftInputChanged(int softKeyboardHeight) {
        // A positive height means the keyboard is shown. Any pending move is cancelled before the
        // new one is posted 200 ms later, so only the last change within that window takes effect.
        // Example: the keyboard opens and closes within 100 ms, so the lift is cancelled and only
        // the reset runs.
        Log.i(TAG, "registerSoftInputChangedListener : " + softKeyboardHeight);
        final Runnable changeModeRunnable;
        cancelPendingModeChanges();
        if (softKeyboardHeight > 0) {  // 软键盘弹出
            if (this.changeInputModeRunnable == null) {
                this.changeInputModeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        moveLogoUp();
                    }
                };
            }
            changeModeRunnable = this.changeInputModeRunnable;
        } else { // 软键盘收起
            if (this.changeNormalModeRunnable == null) {
                this.changeNormalModeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        resetLogoPosition();
                    }
                };
            }
            changeModeRunnable = this.changeNormalModeRunnable;
        }

        ThreadUtils.postMainDelayed(changeModeRunnable, 200);
    }

    /**
     * 账户冻结提示
     */
    private void showAccountFrozenDialog() {
        // Shown on login failure code 163, where the handler suppresses the server toast; both
        // buttons only dismiss.
        if (this.commonDialog != null) {
            this.commonDialog.dismiss();
            this.commonDialog = null;
        }

        this.commonDialog = new CommonDialog(this, true);
        this.commonDialog.setContentText(R.string.user_login_account_frozen_tips);
        this.commonDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
        this.commonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        this.commonDialog.show();
    }

    /**
     * 用户离职
     */
    private void showQuitDialog() {
        if (this.commonDialog != null) {
            this.commonDialog.dismiss();
            this.commonDialog = null;
        }

        // Shown on login failure code 162; OK runs discardVerification before dismissing. Unlike
        // code 163, the server message toast is still shown alongside this dialog.
        this.commonDialog = new CommonDialog(this);
        this.commonDialog.setContentText(R.string.user_login_account_quit_tips);
        this.commonDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
        this.commonDialog.setCancelText(R.string.user_login_account_quit_dialog_cancel);
        this.commonDialog.setOkText(R.string.user_login_account_quit_dialog_ok);
        this.commonDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                discardVerification();
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        this.commonDialog.show();
    }

    /**
     * 展示选择身份对话框
     */
    private void showChooseIdentityDialog() {
        // Confirm requires one of the two identities. The second identity calls checkAccount with
        // the bip credentials of the active tab. The first validates the phone and code typed in
        // the dialog, then calls verifyAccountCode with those credentials plus that phone and
        // code. Validation failures return before dismissal, so the dialog stays open for
        // correction; otherwise it closes right after the request is sent.
        this.chooseIdentityDialog = new ChooseIdentityDialog(this);
        this.chooseIdentityDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseIdentityDialog();
            }
        });
        this.chooseIdentityDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These listeners read the chooseIdentityDialog field rather than a local, so they
                // depend on it still holding this dialog when clicked.
                if (!chooseIdentityDialog.isFirstIdentitySelected()
                        && !chooseIdentityDialog.isSecondIdentitySelected()) {
                    ToastUtils.showShort("请选择是否是管家");
                    return;
                }

                String account = TextViewUtils.getEditTextString(binding.bipAccountInput);
                if (!TextUtils.isEmpty(account)) {
                    account = account.trim();
                }
                String password = TextViewUtils.getEditTextString(binding.bipPasswordInput);
                String bipPhone = TextViewUtils.getEditTextString(binding.bipPhoneInput);
                if (!TextUtils.isEmpty(bipPhone)) {
                    bipPhone = bipPhone.trim();
                }

                if (chooseIdentityDialog.isSecondIdentitySelected()) {
                    if (isAccountLoginSelected()) {
                        accountModel.checkAccount(account, null, password, TAG);
                    } else {
                        accountModel.checkAccount(null, bipPhone, null, TAG);
                    }
                } else if (chooseIdentityDialog.isFirstIdentitySelected()) {
                    String staffPhone = chooseIdentityDialog.getPhone();
                    if (!RegexUtils.isMobileExact(staffPhone)) {
                        ToastUtils.showLong("请输入正确的手机号");
                        return;
                    }

                    String smsCode = chooseIdentityDialog.getVerifyCode();
                    if (TextUtils.isEmpty(smsCode)) {
                        ToastUtils.showLong("请获取并输入验证码");
                        return;
                    }

                    if (isAccountLoginSelected()) {
                        accountModel.verifyAccountCode(account, null, password, staffPhone, smsCode, TAG);
                    } else {
                        accountModel.verifyAccountCode(null, bipPhone, null, staffPhone, smsCode, TAG);
                    }
                }

                dismissChooseIdentityDialog();
            }
        });

        this.chooseIdentityDialog.show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a non-activity context such as
     * the application context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CombineLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 倒计时用作Bip验证码发送间隔
     */
    private void startBipSmsCountDown() {
        // Runs 60 s with 1 s ticks. Each tick shows whole seconds by integer division plus
        // resendString (for example, 59400 ms shows 59) and keeps the button disabled. The field
        // stays non-null until onFinish, so refreshPhoneSmsButton cannot re-enable the button
        // mid-countdown; onFinish resets it and restores the label.
        this.bipCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                    binding.bipGetCaptcha.setText(millisUntilFinished / 1000 + resendString);
                    binding.bipGetCaptcha.setEnabled(false);
            }

            public void onFinish() {
                CombineLoginActivity.this.bipCountDownTimer = null;
                binding.bipGetCaptcha.setEnabled(true);
                binding.bipGetCaptcha.setText(R.string.user_login_get_smscode);
            }
        };
        this.bipCountDownTimer.start();
    }

    /**
     * 倒计时用作Eva验证码发送间隔
     */
    private void startEvaSmsCountDown() {
        // Same scheme as startBipSmsCountDown, for the staff form's button and evaCountDownTimer.
        this.evaCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.getCaptcha.setText(millisUntilFinished / 1000 + resendString);
                binding.getCaptcha.setEnabled(false);
            }

            public void onFinish() {
                CombineLoginActivity.this.evaCountDownTimer = null;
                binding.getCaptcha.setEnabled(true);
                binding.getCaptcha.setText(R.string.user_login_get_smscode);
            }
        };
        this.evaCountDownTimer.start();
    }

    /**
     * 刷新BIP 手机验证码按钮
     */
    private void refreshPhoneSmsButton() {
        String phoneInput = TextViewUtils.getEditTextString(this.binding.bipPhoneInput);
        // Any non-empty text enables sending while no countdown is running. The number's format
        // is checked only when the button is pressed.
        if (TextUtils.isEmpty(phoneInput) || this.bipCountDownTimer != null) {
            this.binding.bipGetCaptcha.setEnabled(false);
        } else {
            this.binding.bipGetCaptcha.setEnabled(true);
        }
    }

    /**
     * 刷新Eva 手机验证码按钮
     */
    private void refreshStaffSmsButton() {
        // Same rule as refreshPhoneSmsButton, applied to the staff phone field and
        // evaCountDownTimer.
        String phoneInput = TextViewUtils.getEditTextString(this.binding.phoneInput);
        if (TextUtils.isEmpty(phoneInput) || this.evaCountDownTimer != null) {
            this.binding.getCaptcha.setEnabled(false);
        } else {
            this.binding.getCaptcha.setEnabled(true);
        }
    }

    /**
     * 刷新登录按钮是否可用
     */
    private void refreshLoginButton() {
        // Checks only for empty fields in the visible form and tab, without trimming or checking
        // format; the click handler does the stricter checks. In the staff password tab, a code is
        // also required once needDeviceCheck is set.
        if (isBipLoginMode()) {
            if (isAccountLoginSelected()) {
                String accountInput = TextViewUtils.getEditTextString(this.binding.bipAccountInput);
                String passwordInput = TextViewUtils.getEditTextString(this.binding.bipPasswordInput);

                if (TextUtils.isEmpty(accountInput) || TextUtils.isEmpty(passwordInput)) {
                    this.binding.btnLogin.setEnabled(false);
                } else {
                    this.binding.btnLogin.setEnabled(true);
                }
            } else {
                String bipPhoneInput = TextViewUtils.getEditTextString(this.binding.bipPhoneInput);
                String bipSmsCodeInput = TextViewUtils.getEditTextString(this.binding.bipCaptchaInput);

                if (TextUtils.isEmpty(bipPhoneInput) || TextUtils.isEmpty(bipSmsCodeInput)) {
                    this.binding.btnLogin.setEnabled(false);
                } else {
                    this.binding.btnLogin.setEnabled(true);
                }
            }

        } else {
            if (isBipSmsModeSelected()) {
                String staffPhoneInput = TextViewUtils.getEditTextString(this.binding.phoneInput);
                String staffSmsCodeInput = TextViewUtils.getEditTextString(this.binding.captchaInput);
                if (TextUtils.isEmpty(staffPhoneInput) || TextUtils.isEmpty(staffSmsCodeInput)) {
                    this.binding.btnLogin.setEnabled(false);
                } else {
                    this.binding.btnLogin.setEnabled(true);
                }
            } else {
                String staffPhoneInput = TextViewUtils.getEditTextString(this.binding.phoneInput);
                String staffPasswordInput = TextViewUtils.getEditTextString(this.binding.passwordInput);
                if (TextUtils.isEmpty(staffPhoneInput) || TextUtils.isEmpty(staffPasswordInput)) {
                    this.binding.btnLogin.setEnabled(false);
                } else {
                    if (needDeviceCheck) {
                        String staffSmsCodeInput = TextViewUtils.getEditTextString(this.binding.captchaInput);
                        if (TextUtils.isEmpty(staffSmsCodeInput)) {
                            this.binding.btnLogin.setEnabled(false);
                        } else {
                            this.binding.btnLogin.setEnabled(true);
                        }
                    } else {
                        this.binding.btnLogin.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Derived from container visibility, which only the switch button changes; it chooses the logo
     * offset, which countdown to start, and which fields the login button checks.
     */
    public boolean isBipLoginMode() {
        return this.binding.bipLoginContainer.getVisibility() == View.VISIBLE;
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void handleBindBipAccountEvent(AccessTokenResultEvent event) {
        // Skips events that arrive once the activity is being destroyed, then events for other
        // keys. Start shows loading; success shows a binding-success toast, opens MainActivity
        // with the login flag and closes this screen; failure shows the server message.
        if (isDestroy()) {
            return;
        }

        if (!TAG.equals(event.getKey())) {
            return;
        }

        switch (event.getStatus()) {
            case CacheEntry.TYPE_START: {
                showLoadingDialog();
                break;
            }
            case CacheEntry.TYPE_SUCCESS: {
                hideLoadingDialog();
                ToastUtils.showLong("绑定成功");
                MainActivity.startWithLogin(this, true);
                finish();
                break;
            }
            case CacheEntry.TYPE_FAILURE: {
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            }
            default: break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void handleBindStaffInfoEvent(AccessTokenUpdateEvent event) {
        // There is no key filter here, so any success of this event type closes this screen,
        // without a toast or opening MainActivity.
        if (isDestroy()) {
            return;
        }

        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS: {
                finish();
                break;
            }
            default: break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void handleCheckStaffInfoEvent(BindAccessTokenEvent event) {
        // Same as handleBindStaffInfoEvent: no key filter, and any success closes this screen.
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case CacheEntry.TYPE_SUCCESS: {
                finish();
                break;
            }
            default: break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(TagMessageEvent event) {
        if (isDestroy()) {
            return;
        }

        // Status 1 means started, 2 means sent and 3 means failed.
        if (!TAG.equals(event.getTag())) {
            return;
        }

        switch (event.getStatus()) {
            case 1: {
                showLoadingDialog();
                break;
            }
            case 2: {
                ToastUtils.showShort("验证码发送成功");

                // The timer is picked by the form visible when the reply arrives, not by the form
                // that sent the request.
                if (isBipLoginMode()) {
                    // 开始Bip验证倒计时，防止用户快速重复获取
                    startBipSmsCountDown();
                } else {
                    // 开始Eva验证倒计时，防止用户快速重复获取
                    startEvaSmsCountDown();
                }

                hideLoadingDialog();
                break;
            }
            case 3: {
                hideLoadingDialog();
                // TagMessageEvent keeps the message type in getMessage(); the error is the extra.
                ToastUtils.showLong(event.getExtra());
                break;
            }
            default: break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void handleLoginEvent(SelectItem event) {
        if (isDestroy()) {
            return;
        }

        if (!TAG.equals(event.getTag())) {
            return;
        }

        // Status 1 shows loading; status 2 opens MainActivity with the login flag and finishes;
        // status 3 handles an error code taken from getData.
        switch (event.getStatus()) {
            case 1: {
                showLoadingDialog();
                break;
            }
            case 2: {
                hideLoadingDialog();
                ToastUtils.showShort(R.string.user_login_login_success);
                MainActivity.startWithLogin(this, true);
                finish();
                break;
            }
            case 3: {
                // Unknown or empty codes only show the server message. Codes 163, 608 and 614
                // replace the toast with a dialog or page; the others show the toast as well.
                boolean isShowToast = true;
                String errorCode = event.getData();
                if (!TextUtils.isEmpty(errorCode)) {
                    if (errorCode.equals("103")) {
                        // This checks the staff form's tab whichever form is visible; when it
                        // applies, the code row is shown and the refresh keeps login disabled
                        // until a code is typed.
                        if (!isBipSmsModeSelected()) { // 短信登录时不需要设备验证
                            // 开启设备及手机验证
                            needDeviceCheck = true;
                            this.binding.captchaDivider.setVisibility(View.VISIBLE);
                            this.binding.captchaLayout.setVisibility(View.VISIBLE);

                            refreshLoginButton();
                        }
                    } else if (errorCode.equals("165")) {
                        openVerificationUnderReviewPage();
                    } else if (errorCode.equals("166")) {
                        openVerificationRejectPage(event.getMessage());
                    } else if (errorCode.equals("163")) {
                        showAccountFrozenDialog();
                        isShowToast = false;
                    } else if (errorCode.equals("162")) {
                        showQuitDialog();
                    } else if (errorCode.equals("608")) {
                        // The title is preferred as the account passed to the identity page; the
                        // value is used when the title is empty.
                        String value = event.getTitle();
                        openChooseIdentityPage(TextUtils.isEmpty(value) ? event.getValue() : value);
                        isShowToast = false;
                    } else if (errorCode.equals("614")) {
                        // The failure message doubles as the applyId for the grid result page.
                        openGridBindResultPage(event.getMessage());
                        isShowToast = false;
                    }
                }

                if (isShowToast) {
                    ToastUtils.showLong(event.getMessage());
                }

                hideLoadingDialog();

                //诸葛io埋点
                Map<String, String> map = new HashMap<>();
                // Recorded on every failure: operation method App, the app version name, and login
                // success set to no.
                map.put("操作方式","App");
                map.put("App版本",AppUtils.getAppVersionName());
                map.put("是否登录成功","否");
                ZhugeTracker.trackEventWithProps("用户登录",map);
                break;
            }
            default: break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void handleRegisterByBipEvent(AccessTokenRefreshEvent event) {
        // Same start, success and failure handling as handleLoginEvent's statuses 1 to 3, keyed by
        // getKey.
        if (isDestroy()) {
            return;
        }

        if (!TAG.equals(event.getKey())) {
            return;
        }

        switch (event.getStatus()) {
            case CacheEntry.TYPE_START: {
                showLoadingDialog();
                break;
            }
            case CacheEntry.TYPE_SUCCESS: {
                hideLoadingDialog();
                ToastUtils.showShort(R.string.user_login_login_success);
                MainActivity.startWithLogin(this, true);
                finish();
                break;
            }
            case CacheEntry.TYPE_FAILURE: {
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            }
            default: break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup after super: closes the identity dialog, removes pending logo moves, stops the
        // shake, and cancels the timers so their ticks no longer touch the views. It also
        // dismisses the common dialog and lets KeyboardUtils release its soft-input references.
        super.onDestroy();

        dismissChooseIdentityDialog();
        cancelPendingModeChanges();
        clearPrivacyShake();
        if (this.bipCountDownTimer != null) {
            this.bipCountDownTimer.cancel();
        }

        if (this.evaCountDownTimer != null) {
            this.evaCountDownTimer.cancel();
        }

        if (this.commonDialog != null) {
            this.commonDialog.dismiss();
            this.commonDialog = null;
        }

        KeyboardUtils.fixSoftInputLeaks(this);
    }

    public void shakePrivacyCheckbox() {
        // A repeat count of 2 plays the shake three times; the decelerate interpolator replaces
        // any interpolator set in the resource.
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.user_privacy_shake);

        shakeAnim.setRepeatCount(2);
        shakeAnim.setInterpolator(new DecelerateInterpolator());
        this.binding.privacyLayout.startAnimation(shakeAnim);
    }

    public void clearPrivacyShake() {
        // Stops a running shake; called from onDestroy.
        this.binding.privacyLayout.clearAnimation();
    }
}
