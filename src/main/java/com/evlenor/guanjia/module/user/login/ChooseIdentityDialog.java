/*
 * Shows the identity-choice dialog, where a user picks one of two identity options and, for the
 * first, enters a phone number and SMS code. The yes/no buttons act as a manual radio pair. Every
 * selection or text change recomputes the confirm button through updateConfirmButton. Tapping
 * get-captcha validates the phone and asks BipAuthService for a code under this dialog's tag; the
 * outcome arrives later as a TagMessageEvent on EventBus, which the dialog listens to only between
 * show and dismiss. The caller supplies the cancel and confirm handlers, then reads the selection,
 * phone and code through the public getters.
 */
package com.evlenor.guanjia.module.user.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.TextViewUtils;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.corelib.dialogs.BaseDialog;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.evlenor.guanjia.databinding.UserChooseIdentityDialogBinding;
import com.evlenor.guanjia.support.LoadingDialogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseIdentityDialog extends BaseDialog {
    /**
     * Sent with each SMS request and compared with each incoming event's tag, so events carrying
     * another tag are ignored here.
     */
    private final String tag = ChooseIdentityDialog.class.getSimpleName();
    
    private UserChooseIdentityDialogBinding binding;
    private BipAuthService smsPresenter;
    
    /**
     * Null until the first successful send; kept so a new countdown or dismiss can cancel the
     * running one.
     */
    private CountDownTimer countDownTimer;
    
    public ChooseIdentityDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView below, because Android rejects window features requested
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.user_choose_identity_dialog, null, false);
        this.setContentView(binding.getRoot());
        
        // Applied after the content is set: the window spans the full screen width and its height
        // follows the layout.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        
        window.setAttributes(attributes);
    
        smsPresenter = new BipAuthService(context.getApplicationContext());
        
        initListeners();
    }
    
    /**
     * Whichever button was tapped becomes selected and the other is cleared, since the two buttons
     * do not exclude each other on their own.
     */
    private void initListeners() {
        binding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.yesButton.setSelected(true);
                binding.noButton.setSelected(false);
    
                binding.inputContainer.setVisibility(View.VISIBLE);
                
                updateConfirmButton();
            }
        });
        
        binding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.yesButton.setSelected(false);
                binding.noButton.setSelected(true);
    
                // Hiding the inputs keeps their text, so getPhone and getVerifyCode still return
                // whatever was typed before.
                binding.inputContainer.setVisibility(View.GONE);
    
                updateConfirmButton();
            }
        });
        
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        
        binding.captchaInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        
        binding.getCaptcha.setOnClickListener(v -> {
            requestSmsCode(v);
        });
    }
    
    /**
     * Works asynchronously: the trimmed phone must pass a mainland-mobile format check, otherwise
     * only a toast is shown. A valid number goes to the service with this dialog's tag, and
     * nothing is returned here; handleGetSmsCodeEvent reacts to the tagged status events.
     */
    private void requestSmsCode(View v) {
        String phone = TextViewUtils.getEditTextString(binding.phoneInput);
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.trim();
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        
        smsPresenter.requestAuth(phone, tag);
    }
    
    private void startCountDown() {
        // Cancelling the old timer stops two countdowns from taking turns rewriting the button
        // label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60 s with a tick every second. The label shows whole seconds by integer
        // division, e.g. 42500 ms left shows 42. The button stays disabled until onFinish restores
        // the original text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.getCaptcha.setText(millisUntilFinished / 1000 + "重发");
                binding.getCaptcha.setEnabled(false);
            }
    
            @Override
            public void onFinish() {
                binding.getCaptcha.setEnabled(true);
                binding.getCaptcha.setText(R.string.user_login_get_smscode);
            }
        };
        
        countDownTimer.start();
    }
    
    /**
     * When the second option is selected, confirm is always enabled. Otherwise, whether the first
     * option is selected or nothing has been picked yet, the button is enabled only if both fields
     * are non-empty. For example, a typed phone with an empty code stays disabled.
     */
    private void updateConfirmButton() {
        if (isSecondIdentitySelected()) {
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setText("确定");
        } else {
            binding.confirmButton.setText("绑定");
            String phone = TextViewUtils.getEditTextString(binding.phoneInput);
            String code = TextViewUtils.getEditTextString(binding.captchaInput);
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                binding.confirmButton.setEnabled(false);
            } else {
                binding.confirmButton.setEnabled(true);
            }
        }
    }
    
    /**
     * Null or empty text is returned as it is; anything else is returned trimmed.
     */
    public String getPhone() {
        String phone = TextViewUtils.getEditTextString(binding.phoneInput);
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.trim();
        }
        return phone;
    }
    
    public String getVerifyCode() {
        String code = TextViewUtils.getEditTextString(binding.captchaInput);
        if (!TextUtils.isEmpty(code)) {
            code = code.trim();
        }
        return code;
    }
    
    @Override
    public void dismiss() {
        // Unregistering stops events from reaching a closed dialog. Cancelling the timer stops
        // ticks from writing to its views after it is gone.
        super.dismiss();
        
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    
    public boolean isFirstIdentitySelected() {
        return binding.yesButton.isSelected();
    }
    
    public boolean isSecondIdentitySelected() {
        return binding.noButton.isSelected();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(TagMessageEvent event) {
        
        // Ignores events that arrive while the dialog is not showing.
        if (!isShowing()) return;
        if (!tag.equals(event.getTag())) return;
        
        // Status 1 marks a request in progress and shows the top loading overlay; statuses 2 and 3
        // both remove it before reporting the result.
        switch (event.getStatus()) {
            case 2: { //获取验证码成功
                LoadingDialogUtils.hideTopLoading();
                ToastUtils.showShort("验证码发送成功");
                startCountDown();
                break;
            }
            case 3: { //获取验证码失败
                LoadingDialogUtils.hideTopLoading();
                // TagMessageEvent keeps the message type in getMessage(); the error is the extra.
                ToastUtils.showLong(event.getExtra());
                break;
            }
            case 1: {
                LoadingDialogUtils.showTopLoading();
                break;
            }
        }
    }
    
    /**
     * The dialog does not dismiss itself on cancel or confirm; the supplied listeners decide that.
     */
    public void setCancelListener(View.OnClickListener clickListener) {
        binding.cancelButton.setOnClickListener(clickListener);
    }
    
    public void setConfirmListener(View.OnClickListener clickListener) {
        binding.confirmButton.setOnClickListener(clickListener);
    }
    
    @Override
    public void show() {
        super.show();
        
        // Registers on every show, paired with the unregister in dismiss. The guard matters
        // because EventBus throws when the same subscriber registers twice, for example when show
        // is called again on a dialog that is already visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
