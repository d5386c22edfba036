/*
 * Second step of changing the phone number: the user types a new number and an SMS code, and the
 * number is formatted into 3-4-4 groups while typing. The activity itself is the TextWatcher for
 * both inputs, so onTextChanged tells the fields apart by comparing text, reformats only the
 * phone, and enables the send and submit buttons by length. Sending calls BipAuthService with this
 * class's tag, and the reply arrives as a TagMessageEvent filtered by that tag. Submitting calls
 * UserAccountService, and the AccessTokenStatusEvent result closes the screen on success.
 */
package com.evlenor.guanjia.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserChangePhone2ActivityBinding;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.event.AccessTokenStatusEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.evlenor.guanjia.module.user.session.CountdownHandler;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换手机号 第二步
 */
public class ChangePhoneActivity2 extends BaseActivity implements TextWatcher {

    private final String tag = ChangePhoneActivity2.class.getSimpleName();

    // 手机号 格式化后的长度
    private static final int phoneFormattedLength = 13;
    // 验证码长度
    private static final int codeMinLength = 6;

    /**
     * Created on the first successful code request and reused after that; null means no countdown
     * has ever run.
     */
    private CountdownHandler countDown;
    private UserChangePhone2ActivityBinding binding;
    private BipAuthService smsCodeModel;
    private UserAccountService changePhoneModel;

    private void initView() {
        binding.titleBar.titleText.setText(null);
        binding.titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.phoneInput.addTextChangedListener(this);
        binding.codeInput.addTextChangedListener(this);
        // The labels take the inputs' hint text and are shown only while their field has text, as
        // set in afterTextChanged.
        binding.phoneLabel.setText(binding.phoneInput.getHint());
        binding.codeLabel.setText(binding.codeInput.getHint());
        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formatting spaces are stripped before the length check, so 138 1234 5678 becomes
                // 11 digits and passes; any other length shows the empty-phone tip.
                String phone = binding.phoneInput.getText().toString().replace(" ", "");
                if (phone != null && phone.length() == 11) {
                    // 获取短信验证码
                    smsCodeModel.requestAuth(phone, tag);
                } else {
                    ToastUtils.showShort(R.string.user_change_phone2_phone_empty_tips);
                }
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the length rules are kept by leaving the button
                // disabled in updateSubmitState.
                String phone = binding.phoneInput.getText().toString().replace(" ","");
                String smsCode = binding.codeInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.user_change_phone2_phone_empty_tips);
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShort(R.string.user_change_phone2_code_empty_tips);
                    return;
                }
                // loginWithCode is the phone + code change (AccessTokenStatusEvent).
                changePhoneModel.loginWithCode(phone, smsCode);
            }
        });
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The first call hands a new handler the send button via startOn; later calls restart the same
     * handler through startCountdown.
     */
    private void startCountDown() {
        if (countDown == null) {
            countDown = new CountdownHandler();
            countDown.startOn(binding.sendCodeButton);
        } else {
            countDown.startCountdown();
        }
    }

    private void updateSubmitState(String smsCode, String phone){
        // Compares the formatted phone, so 13 chars means 11 digits with two spaces; the code
        // needs at least 6 chars.
        if (smsCode == null || phone == null || smsCode.length() < codeMinLength || phone.length() < phoneFormattedLength) {
            binding.submitButton.setEnabled(false);
        }else {
            binding.submitButton.setEnabled(true);
        }
    }

    /**
     * 获取短信验证码回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(TagMessageEvent event) {
        if (isDestroy()) {
            return;
        }
        // requestAuth was called with this tag, so code replies meant for other screens are
        // dropped.
        if (!tag.equals(event.getTag())) {
            return;
        }
        switch (event.getStatus()) {
            // Success starts the resend countdown; status 3 shows the extra text as the error.
            case 2:
                startCountDown();
                hideLoadingDialog();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getExtra());
                break;
            case 1:
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 修改手机号回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyPhoneEvent(AccessTokenStatusEvent event) {
        // There is no tag filter here: any AccessTokenStatusEvent that arrives while this screen
        // lives is handled, and success toasts and finishes.
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(R.string.user_change_phone2_change_success);
                finish();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            case 1:
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_change_phone2_activity);
        initView();
        smsCodeModel = new BipAuthService(getApplicationContext());
        changePhoneModel = new UserAccountService(getApplicationContext());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            // Dropping the pending ticks keeps the handler off this screen's button.
            countDown.removeCallbacksAndMessages(null);

        }
        // Detaches this activity as watcher from both inputs and clears any focus listener on the
        // phone field.
        if (binding.phoneInput != null) {
            binding.phoneInput.setOnFocusChangeListener(null);
            binding.phoneInput.removeTextChangedListener(this);
        }
        if (binding.codeInput != null) {
            binding.codeInput.removeTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    //手机号中间加上空格
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Either field becoming empty disables submit and skips the rest, including formatting.
        if (s == null || s.length() == 0) {
            if (binding.submitButton.isEnabled()) {
                binding.submitButton.setEnabled(false);
            }
            return;
        }
        String code = binding.codeInput.getText().toString();
        String phone = binding.phoneInput.getText().toString();
        // Because both inputs share this watcher, text equal to the phone field is treated as a
        // phone edit; other text only reaches updateSubmitState.
        if (s.toString().equals(phone)) {
            StringBuilder builder = new StringBuilder();
            // Keeps every non-space char plus whatever sits at index 3 or 8, and inserts a space
            // before a char that lands at builder length 4 or 9. Example: typing the fourth digit
            // of 1381 builds 138, then 1381 at length 4 with no trailing space, so it becomes 138
            // 1.
            for (int i = 0; i < s.length(); i++) {
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    builder.append(s.charAt(i));
                    if (builder.length() == 4 || builder.length() == 9) {
                        if (builder.charAt(builder.length() - 1) != ' ') {
                            builder.insert(builder.length() - 1, ' ');
                        }
                    }
                }
            }

            // Cursor fix for that example: the digit went in at start 3 with before 0, so index
            // begins at 4; builder[3] is the new space, so index becomes 5, the end of 138 1. A
            // deletion (before 1) puts the cursor at start.
            if (!builder.toString().equals(s.toString())) {
                int index = start + 1;
                if (start < builder.length() && builder.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }

                // setText re-enters this method with the formatted text, which equals its own
                // rebuild, so the nested call updates the buttons while this outer call returns.
                binding.phoneInput.setText(builder.toString());
                binding.phoneInput.setSelection(Math.min(index, builder.length()));
                return;
            }
            // Below 13 formatted chars the send button is disabled. At 13 it is re-enabled only
            // when no countdown exists or isFinished reports true, so an active countdown keeps
            // control of the button.
            if (phone == null || phone.length() < phoneFormattedLength) {
                binding.sendCodeButton.setEnabled(false);
            } else {
                if (countDown == null || countDown.isFinished()) {
                    // 非倒计时
                    binding.sendCodeButton.setEnabled(true);
                }
            }
        }
        updateSubmitState(code, phone);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of either field and recomputes both labels from the current text
        // rather than from s.
        binding.phoneLabel.setVisibility(binding.phoneInput.getText().toString().length() > 0 ?
                View.VISIBLE : View.GONE);
        binding.codeLabel.setVisibility(binding.codeInput.getText().toString().length() > 0 ?
                View.VISIBLE : View.GONE);
    }
}
