/*
 * Final recovery step. It takes the phone and the code produced by the verification step from the
 * launch intent, asks for the new password twice, and sends all three through
 * UserAccountService.resetPassword. Progress and result return as ObjectResultEvent on the main
 * thread: start shows a loading dialog, success closes the screen, and failure shows the event
 * message. readIntentExtras must run before the click handler is used, because phone and code are
 * read only from the fields it fills.
 */
package com.evlenor.guanjia.module.user.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.TextViewUtils;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserUnifiedResetPwdActivityBinding;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.event.ObjectResultEvent;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnifiedResetPwdActivity extends BaseActivity {
    
    /**
     * Intent keys shared by start and readIntentExtras. Changing a key on one side only leaves the
     * matching field null.
     */
    private static final String EXTRA_PHONE = "KEY_PHONE";
    
    private static final String EXTRA_CODE = "KEY_CODE";
    
    private final String TAG = UnifiedResetPwdActivity.class.getSimpleName();
    /**
     * 绑定控件
     */
    private UserUnifiedResetPwdActivityBinding binding;
    
    private String phone;
    
    /**
     * Value taken from the verification result event, not the digits the user typed. It is sent
     * along with the new password.
     */
    private String code;
    
    private UserAccountService presenter;
    
    
    
    private void readIntentExtras() {
        Intent intent = getIntent();
        // When there is no intent, phone and code stay null and are passed to resetPassword as
        // null.
        if (null == intent) {
            return;
        }
        
        this.phone = intent.getStringExtra(EXTRA_PHONE);
        this.code = intent.getStringExtra(EXTRA_CODE);
    }
    
    private void bindListeners() {
        // 修改按钮
        binding.changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = TextViewUtils.getEditTextString(binding.firstPwdInput);
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入登录密码");
                    return;
                }
                String confirmPwd = TextViewUtils.getEditTextString(binding.secondPwdInput);
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showShort("请再次输入登录密码");
                    return;
                }
    
                // The empty checks run first so each field gets its own message. Equality uses
                // String.equals, so it is case-sensitive. No other rule is applied to the password
                // in this handler.
                if (!pwd.equals(confirmPwd)) {
                    ToastUtils.showShort("两次密码不一致");
                    return;
                }
                
                // 重置密码
                presenter.resetPassword(phone, code, pwd);
            }
        });
    }
    
    
    /**
     * 启动
     */
    public static void start(Context context, String phone, String code) {
        Intent starter = new Intent(context, UnifiedResetPwdActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both values travel as extras, and a null phone or code comes back as null in
        // readIntentExtras.
        starter.putExtra(EXTRA_PHONE, phone);
        starter.putExtra(EXTRA_CODE, code);
        context.startActivity(starter);
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyBipPwdEvent(ObjectResultEvent event) {
        if (isDestroy()) {
            return;
        }
        // Unlike the SMS events, there is no tag filter, so any ObjectResultEvent with one of
        // these statuses drives this screen.
        switch (event.getStatus()) {
            // 开始请求
            case 2147483646:
                showLoadingDialog();
                break;
            // 请求成功
            case 2147483645:
                hideLoadingDialog();
                ToastUtils.showShort("密码重置成功");
                // UnifiedFindPwdActivity finishes on the same status, and the code screen has
                // already finished itself, so the recovery chain is fully closed.
                finish();
                break;
            // 请求失败
            case 2147483644:
                hideLoadingDialog();
                // Failure text comes from getMessage, whereas the SMS failure events use getExtra.
                ToastUtils.showLong(event.getMessage());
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
        binding = DataBindingUtil.setContentView(this, R.layout.user_unified_reset_pwd_activity);
        // 读取启动参数
        readIntentExtras();
        // 绑定事件
        bindListeners();
    
        // Assigned after the listeners are bound. Clicks only arrive after onCreate returns.
        presenter = new UserAccountService(getApplicationContext());
    }
}
