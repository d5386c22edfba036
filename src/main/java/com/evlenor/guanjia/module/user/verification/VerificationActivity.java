/*
 * Verifies the signed-in user by SMS code, then opens ChangePwdOldActivity. Tapping the SMS button
 * asks BipAuthService to send a code to the session user's phone, tagged with TAG, and the
 * matching TagMessageEvent starts the button countdown. Tapping finish sends the typed code to
 * verifyCode. The resulting StatusStringEvent either opens the next screen with the event message
 * or shows the error text. The finish button is enabled only while the code field holds text.
 */
package com.evlenor.guanjia.module.user.verification;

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
import com.evlenor.guanjia.baselib.utils.PhoneUtils2;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.databinding.UserAccountVerificationActivityBinding;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.event.StatusStringEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.evlenor.guanjia.module.user.session.CountdownHandler;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.changepwd.ChangePwdOldActivity;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerificationActivity extends BaseActivity implements TextWatcher {

    /**
     * Also serves as the request tag passed to requestAuth; handleGetSmsCodeEvent ignores any
     * TagMessageEvent whose tag differs, so SMS requests made by other screens do not drive this
     * one.
     */
    private static final String TAG = VerificationActivity.class.getSimpleName();

    private UserAccountVerificationActivityBinding binding;
    private BipAuthService presenter;
    private CountdownHandler countDownHelper;

    private void initView() {
        binding.toolbar.titleText.setVisibility(View.INVISIBLE);
        binding.toolbar.backIcon.setOnClickListener(v -> finish());
        binding.etSmsCode.addTextChangedListener(this);
        showMaskedPhone();
        binding.btnSms.setOnClickListener(v -> {
            UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            presenter.requestAuth(userInfo.getPhone(), TAG);
        });

        binding.btnFinish.setOnClickListener(v -> {
            EventTracker2.trackClick("我的-设置-账户管理-点击密码管理-点击下一步");
            // An empty code shows a toast and returns before any loading dialog, so no request is
            // made; otherwise the dialog stays up until handleCheckSmsCodeEvent hides it on status
            // 2 or 3.
            String smsCode = binding.etSmsCode.getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.showShort(R.string.user_account_verification_emtpy_code_tip);
                return;
            }
            showLoadingDialog();
            presenter.verifyCode(smsCode);
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, VerificationActivity.class);
        // Android requires this flag when the given Context is not an Activity, so callers may
        // pass any Context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Binds the countdown to the SMS button on first use, restarts it afterwards.
     */
    private void startCountDown() {
        if (countDownHelper == null) {
            countDownHelper = new CountdownHandler();
            countDownHelper.startOn(binding.btnSms);
        } else {
            countDownHelper.startCountdown();
        }
    }

    private void showMaskedPhone() {
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // The masked number is inserted into a formatted string resource and parsed as HTML, so
        // markup inside the resource renders as styled text.
        binding.tvPhone.setText(Html.fromHtml(getString(R.string.user_change_phone_phone, PhoneUtils2.maskPhone(userInfo.getPhone()))));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckSmsCodeEvent(StatusStringEvent event) {
        if (isDestroy()) {
            return;
        }
        // No request tag is checked here, so every StatusStringEvent posted reaches this switch.
        // Status 2 forwards the event message as the argument of the next screen, then closes this
        // one.
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(R.string.user_account_verification_success);
                ChangePwdOldActivity.start(this, event.getMessage());
                finish();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(TagMessageEvent event) {
        if (isDestroy()) {
            return;
        }
        if (!TAG.equals(event.getTag())) {
            return;
        }
        // Status 1 shows the dialog, 2 starts the countdown, and 3 shows the extra text. The
        // countdown starts only on status 2, so a failed send leaves the button usable for another
        // try.
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                startCountDown();
                hideLoadingDialog();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getExtra());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_account_verification_activity);
        initView();
        presenter = new BipAuthService(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler's queued messages stops pending countdown ticks from touching views
        // after the activity is gone.
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.removeCallbacksAndMessages(null);

        }
        if (binding.etSmsCode != null) {
            binding.etSmsCode.removeTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The field is read back rather than using the charSequence argument. An empty or null
        // text disables finish and any text enables it, e.g. "" disables it and "1" enables it.
        Editable text = binding.etSmsCode.getText();
        String code = text != null ? text.toString() : null;
        if (TextUtils.isEmpty(code)) {
            binding.btnFinish.setEnabled(false);
        } else {
            binding.btnFinish.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
