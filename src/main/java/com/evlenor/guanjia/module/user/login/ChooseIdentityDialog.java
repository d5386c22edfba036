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

/**
 * Two-choice dialog. When the choice read by isSecondIdentitySelected is picked, confirm is
 * enabled at once. Otherwise confirm stays disabled until both the phone field and the code field
 * are non-empty.
 */
public class ChooseIdentityDialog extends BaseDialog {
    /**
     * The simple class name is also the request tag handed to BipAuthService, which lets
     * handleGetSmsCodeEvent drop events raised for other callers.
     */
    private final String tag = ChooseIdentityDialog.class.getSimpleName();
    
    private UserChooseIdentityDialogBinding binding;
    private BipAuthService smsPresenter;
    
    private CountDownTimer countDownTimer;
    
    public ChooseIdentityDialog(@NonNull Context context) {
        super(context);
        // This has to come before setContentView, because Android rejects window features once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent the root's layout params are not applied, so the size is set on the
        // window attributes below instead.
        binding = DataBindingUtil.inflate(inflater, R.layout.user_choose_identity_dialog, null, false);
        this.setContentView(binding.getRoot());
        
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        
        window.setAttributes(attributes);
    
        // The application context is used so the service is not given the dialog's own context.
        smsPresenter = new BipAuthService(context.getApplicationContext());
        
        initListeners();
    }
    
    private void initListeners() {
        binding.m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.m.setSelected(true);
                binding.i.setSelected(false);
    
                binding.h.setVisibility(View.VISIBLE);
                
                updateConfirmButton();
            }
        });
        
        binding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.m.setSelected(false);
                binding.i.setSelected(true);
    
                binding.h.setVisibility(View.GONE);
    
                updateConfirmButton();
            }
        });
        
        binding.j.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        
        binding.b.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        
        binding.g.setOnClickListener(v -> {
            requestSmsCode(v);
        });
    }
    
    /**
     * The phone number is trimmed before it is checked. If the check fails, a toast is shown and
     * no request goes out. The outcome arrives later through handleGetSmsCodeEvent.
     */
    private void requestSmsCode(View v) {
        String phone = TextViewUtils.getEditTextString(binding.j);
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.trim();
        }
        if (!RegexUtils.m(phone)) {
            ToastUtils.C("请输入正确的手机号");
            return;
        }
        
        smsPresenter.requestAuth(phone, tag);
    }
    
    private void startCountDown() {
        
        // The timer runs 60000 ms with 1000 ms ticks. The button stays disabled and shows the
        // whole seconds left until onFinish restores it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms shows as "59重发".
                binding.g.setText(millisUntilFinished / 1000 + "重发");
                binding.g.setEnabled(false);
            }
    
            @Override
            public void onFinish() {
                binding.g.setEnabled(true);
                binding.g.setText(R.string.user_login_get_smscode);
            }
        };
        
        countDownTimer.start();
    }
    
    /**
     * The label and enabled state depend on the chosen option. Only emptiness is checked here; the
     * phone format is checked when a code is requested.
     */
    private void updateConfirmButton() {
        if (isSecondIdentitySelected()) {
            binding.e.setEnabled(true);
            binding.e.setText("确定");
        } else {
            binding.e.setText("绑定");
            String phone = TextViewUtils.getEditTextString(binding.j);
            String code = TextViewUtils.getEditTextString(binding.b);
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                binding.e.setEnabled(false);
            } else {
                binding.e.setEnabled(true);
            }
        }
    }
    
    /**
     * Returns the text trimmed. Null or empty text comes back unchanged.
     */
    public String getPhone() {
        String phone = TextViewUtils.getEditTextString(binding.j);
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.trim();
        }
        return phone;
    }
    
    public String getVerifyCode() {
        String code = TextViewUtils.getEditTextString(binding.b);
        if (!TextUtils.isEmpty(code)) {
            code = code.trim();
        }
        return code;
    }
    
    /**
     * This reverses the bus step in show() and cancels any running countdown, so ticks stop
     * touching the button after the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        
        if (EventBus.f().o(this)) {
            EventBus.f().A(this);
        }
        
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    
    public boolean isFirstIdentitySelected() {
        return binding.m.isSelected();
    }
    
    public boolean isSecondIdentitySelected() {
        return binding.i.isSelected();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(TagMessageEvent event) {
        
        // Events with a different tag belong to other requesters, and events that arrive while
        // hidden are ignored.
        if (!isShowing()) return;
        if (!tag.equals(event.getTag())) return;
        
        switch (event.getStatus()) {
            case 2: { //获取验证码成功
                LoadingDialogUtils.hideTopLoading();
                ToastUtils.G("验证码发送成功");
                // The countdown starts only on status 2. A failed send leaves the button usable so
                // the user can retry right away.
                startCountDown();
                break;
            }
            case 3: { //获取验证码失败
                LoadingDialogUtils.hideTopLoading();
                ToastUtils.C(event.getMessage());
                break;
            }
            case 1: {
                LoadingDialogUtils.showTopLoading();
                break;
            }
        }
    }
    
    public void setCancelListener(View.OnClickListener clickListener) {
        binding.a.setOnClickListener(clickListener);
    }
    
    public void setConfirmListener(View.OnClickListener clickListener) {
        binding.e.setOnClickListener(clickListener);
    }
    
    @Override
    public void show() {
        // The bus step runs after super.show(), so isShowing() is already true for any event
        // handled afterwards.
        super.show();
        
        if (!EventBus.f().o(this)) {
            EventBus.f().v(this);
        }
    }
}
