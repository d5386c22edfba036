/*
 * Collects a phone number, checks it locally, and asks BipAuthService to send a password-recovery
 * SMS, tagging the request with this screen's class name. The result arrives later as a
 * TagMessageEvent on the main thread. Only events carrying the same tag are handled, and a success
 * opens UnifiedVerifyCodeActivity with the phone saved at click time. The screen also closes
 * itself on the ObjectResultEvent status that UnifiedResetPwdActivity treats as success, so it
 * does not stay open once the recovery steps are done.
 */
package com.evlenor.guanjia.module.user.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.TextViewUtils;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserUnifiedFindPwdActivityBinding;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.event.ObjectResultEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统一认证找回密码
 */
public class UnifiedFindPwdActivity extends BaseActivity {
    
    
    /**
     * Sent with each SMS request and compared in handleGetSmsCodeEvent. UnifiedVerifyCodeActivity
     * uses its own class name, so results of its resend requests are ignored here.
     */
    private final String TAG = UnifiedFindPwdActivity.class.getSimpleName();
    
    /**
     * 绑定控件
     */
    private UserUnifiedFindPwdActivityBinding binding;
    
    /**
     * Trimmed phone that passed validation on the last click. It is read when the success event
     * arrives, because that event carries no phone number.
     */
    private String phone;
    
    private BipAuthService presenter;
    
    
    private void bindListeners() {
        // 绑定输入框监听
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit so the button follows the field. It is not called during
                // creation, so the starting enabled state comes from the layout.
                updateButtonState();
            }
        });
        
        // 下一步
        binding.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = TextViewUtils.getEditTextString(binding.phoneInput);
                // Trimming before the empty check makes input of only spaces count as empty and
                // show the empty-phone tip.
                if (!TextUtils.isEmpty(phone)) {
                    phone = phone.trim();
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.user_unified_phone_empty_tips);
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort(R.string.user_unified_phone_error_tips);
                    return;
                }
    
                // Stored before the request is sent, since handleGetSmsCodeEvent needs it later to
                // start the code screen.
                UnifiedFindPwdActivity.this.phone = phone;
    
                presenter.requestForgetPasswordAuth(phone, TAG);
            }
        });
        
    }
    
    
    /**
     * 启动
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UnifiedFindPwdActivity.class);
        // Required because callers may pass a non-Activity context. The other screens in this flow
        // start activities with the application context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
    
    
    /**
     * 更新按钮点击状态
     */
    private void updateButtonState() {
        // 手机号为空
        if (TextUtils.isEmpty(TextViewUtils.getEditTextString(binding.phoneInput))) {
            // Tests the untrimmed text, so a field holding only spaces enables the button. The
            // click handler then rejects it after trimming.
            binding.nextStep.setEnabled(false);
        } else {
            //设置可点击
            binding.nextStep.setEnabled(true);
        }
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsCodeEvent(TagMessageEvent event) {
        if (isDestroy()) {
            return;
        }
        String tag = event.getTag();
        
        // 不是当前页的请求的验证码
        if (!TAG.equals(tag)) {
            return;
        }
        
        switch (event.getStatus()) {
            // 开始请求
            case 1:
                showLoadingDialog();
                break;
            // 请求成功
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort("验证码发送成功");
    
                // Started from the application context, which is why start6 sets
                // FLAG_ACTIVITY_NEW_TASK. This screen stays open underneath the code screen.
                UnifiedVerifyCodeActivity.start6(getApplicationContext(), phone);
                break;
            // 请求失败
            case 3:
                hideLoadingDialog();
                ToastUtils.showLong(event.getExtra());
                break;
            default:
                break;
        }
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyBipPwdEvent(ObjectResultEvent event) {
        if (isDestroy()) {
            return;
        }
        // The one handled value is the status UnifiedResetPwdActivity also treats as success, so
        // this screen finishes after the password is reset. There is no tag check here, and every
        // other status is ignored.
        switch (event.getStatus()) {
            // 密码重置成功
            case 2147483645:
                finish();
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this, false);
        // 绑定视图
        binding = DataBindingUtil.setContentView(this, R.layout.user_unified_find_pwd_activity);
        // 绑定事件
        bindListeners();
    
        // Assigned after the listeners are bound. Clicks are only delivered after onCreate
        // returns, so the click handler finds it set.
        presenter = new BipAuthService(getApplicationContext());
    }
    
    
}
