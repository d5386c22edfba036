/*
 * Second recovery step. It shows the masked phone, collects a six-character code typed into six
 * boxes, and submits it as soon as every box is non-empty. Focus moves forward when a box gets
 * text, and moves back when delete is pressed in an empty box. A 60-second countdown starts on
 * creation and again after each successful resend, and it hides the resend control until it runs
 * out. Results arrive as tagged events on the main thread: TagMessageEvent for resends, and
 * StringResultEvent for the code check, whose success opens UnifiedResetPwdActivity with the
 * returned data and closes this screen.
 */
package com.evlenor.guanjia.module.user.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.TextViewUtils;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.baselib.utils.FormatUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserUnifiedVerifyCodeActivityBinding;
import com.evlenor.guanjia.module.user.account.model.BipAuthService;
import com.evlenor.guanjia.module.user.event.StringResultEvent;
import com.evlenor.guanjia.module.user.event.TagMessageEvent;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnifiedVerifyCodeActivity extends BaseActivity {
    
    private static final String EXTRA_PHONE = "KEY_PHONE";
    
    /**
     * Sent with both verifyTelephone and resend requests. Both handlers drop events with any other
     * tag, such as those sent by UnifiedFindPwdActivity.
     */
    private final String TAG = UnifiedVerifyCodeActivity.class.getSimpleName();
    /**
     * 绑定控件
     */
    private UserUnifiedVerifyCodeActivityBinding binding;
    
    private String phone;
    
    /**
     * Holds the single running timer. It is replaced on each restart and cancelled in onDestroy,
     * so ticks stop writing to the views.
     */
    private CountDownTimer smsCountDown;
    
    private BipAuthService presenter;
    
    
    /**
     * Sets FLAG_ACTIVITY_NEW_TASK because the caller passes the application context.
     */
    public static void start6(Context context, String phone) {
        Intent starter = new Intent(context, UnifiedVerifyCodeActivity.class);
        starter.putExtra(EXTRA_PHONE, phone);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
    
    /**
     * 开始倒计时重新获取短信验证码
     */
    private void startCountdown() {
        // Cancelling the old timer first stops two timers from overwriting each other's text, and
        // stops an old timer's onFinish from showing the resend control early.
        if (null != smsCountDown) {
            smsCountDown.cancel();
        }
        // The countdown runs 60,000 ms in total, with one tick every 1,000 ms.
        smsCountDown = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Visibility is set on every tick rather than once. After a resend, the first tick
                // of the new timer hides the resend control that onFinish had shown.
                binding.countdownText.setVisibility(View.VISIBLE);
                binding.resendContainer.setVisibility(View.GONE);
                // Integer division floors the seconds. For example, 42,500 ms remaining shows
                // "42s后重新获取".
                binding.countdownText.setText(millisUntilFinished / 1000 + "s后重新获取");
            }
            
            @Override
            public void onFinish() {
                binding.countdownText.setVisibility(View.GONE);
                binding.resendContainer.setVisibility(View.VISIBLE);
            }
        };
        
        smsCountDown.start();
        
    }
    
    /**
     * 提交验证码
     */
    private void submitVerifyCode() {
        // Skips the request if the presenter is not yet assigned; onCreate assigns it last.
        if (null != presenter) {
            presenter.verifyTelephone(phone, getVerifyCode(), TAG);
        }
    }
    
    
    /**
     * 获取验证码
     */
    private String getVerifyCode() {
        String one = TextViewUtils.getEditTextString(binding.oneInput);
        String two = TextViewUtils.getEditTextString(binding.twoInput);
        String three = TextViewUtils.getEditTextString(binding.threeInput);
        String four = TextViewUtils.getEditTextString(binding.fourInput);
        String five = TextViewUtils.getEditTextString(binding.fiveInput);
        String six = TextViewUtils.getEditTextString(binding.sixInput);
        // Joins the boxes in order, so boxes holding 1 through 6 give "123456". It is called only
        // after isAllCodeFilled, so every part is non-empty.
        return one + two + three + four + five + six;
    }
    
    
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        
        this.phone = intent.getStringExtra(EXTRA_PHONE);
    }
    
    
    private void bindInputs() {
        // Runs after readIntentExtras, which supplies the phone shown here in masked form.
        binding.phoneText.setText(FormatUtils.maskPhone(phone));
        
        
        binding.oneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                // Completeness is checked before focus moves. Any edit that leaves all six boxes
                // non-empty submits at once, even if it was not made in the last box. For example,
                // retyping box two while the other boxes hold digits submits straight away.
                if (isAllCodeFilled()) {
                    submitVerifyCode();
                    return;
                }
                
                // Deleting text also fires afterTextChanged, with length 0, and that leaves focus
                // where it is.
                if (editable.length() >= 1) {
                    binding.twoInput.requestFocus();
                }
            }
        });
        
        binding.twoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                if (isAllCodeFilled()) {
                    submitVerifyCode();
                    return;
                }
    
                if (editable.length() >= 1) {
                    binding.threeInput.requestFocus();
                }
            }
        });
        // Pressing delete in an empty box moves focus back and returns true, which consumes the
        // key, so the previous box keeps its character on that press. When the box still has text,
        // returning false lets it delete its own character. Box one has no key listener because
        // there is no box before it.
        binding.twoInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only ACTION_DOWN is acted on, so one press moves focus once rather than on both
                // down and up.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                    String input = TextViewUtils.getEditTextString(binding.twoInput);
                    // A null text counts as length 0, which also steps back.
                    int length = (input != null) ? input.length() : 0;
                    if (length > 0) {
                        return false;
                    }
                    
                    binding.oneInput.requestFocus();
                    return true;
                }
                
                return false;
            }
        });
        
        binding.threeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                if (isAllCodeFilled()) {
                    submitVerifyCode();
                    return;
                }
    
                if (editable.length() >= 1) {
                    binding.fourInput.requestFocus();
                }
            }
        });
        // Same step-back rule as box two, moving focus to box two.
        binding.threeInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                    String input = TextViewUtils.getEditTextString(binding.threeInput);
                    int length = (input != null) ? input.length() : 0;
                    if (length > 0) {
                        return false;
                    }
    
                    binding.twoInput.requestFocus();
                    return true;
                }
    
                return false;
            }
        });
        
        binding.fourInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                if (isAllCodeFilled()) {
                    submitVerifyCode();
                    return;
                }
    
                if (editable.length() >= 1) {
                    binding.fiveInput.requestFocus();
                }
            }
        });
        // Same step-back rule, moving focus to box three.
        binding.fourInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                    String input = TextViewUtils.getEditTextString(binding.fourInput);
                    int length = (input != null) ? input.length() : 0;
                    if (length > 0) {
                        return false;
                    }
    
                    binding.threeInput.requestFocus();
                    return true;
                }
    
                return false;
            }
        });
        
        binding.fiveInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                if (isAllCodeFilled()) {
                    submitVerifyCode();
                    return;
                }
    
                if (editable.length() >= 1) {
                    binding.sixInput.requestFocus();
                }
            }
        });
        // Same step-back rule, moving focus to box four.
        binding.fiveInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                    String input = TextViewUtils.getEditTextString(binding.fiveInput);
                    int length = (input != null) ? input.length() : 0;
                    if (length > 0) {
                        return false;
                    }
    
                    binding.fourInput.requestFocus();
                    return true;
                }
    
                return false;
            }
        });
        
        
        binding.sixInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                if (isAllCodeFilled()) {
                    submitVerifyCode();
                    return;
                }
    
                // 到了最后一项，不需要再移动焦点
                editable.length();
            }
        });
        // Same step-back rule, moving focus to box five.
        binding.sixInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                    String input = TextViewUtils.getEditTextString(binding.sixInput);
                    int length = (input != null) ? input.length() : 0;
                    if (length > 0) {
                        return false;
                    }
    
                    binding.fiveInput.requestFocus();
                    return true;
                }
    
                return false;
            }
        });
        
        
        // 重新发送验证码
        binding.resendContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sent with this screen's TAG, so the result reaches handleGetSmsCodeEvent below,
                // which restarts the countdown on success.
                presenter.requestForgetPasswordAuth(phone, TAG);
            }
        });
    }
    
    
    /**
     * 是否全部输入了
     */
    private boolean isAllCodeFilled() {
        // Each box only has to be non-empty. Neither the character count nor whether the text is a
        // digit is checked here.
        return !TextUtils.isEmpty(binding.oneInput.getText())
                && !TextUtils.isEmpty(binding.twoInput.getText())
                && !TextUtils.isEmpty(binding.threeInput.getText())
                && !TextUtils.isEmpty(binding.fourInput.getText())
                && !TextUtils.isEmpty(binding.fiveInput.getText())
                && !TextUtils.isEmpty(binding.sixInput.getText());
    }
    
    /**
     * 监听校验验证码结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckBipSmsCodeEvent(StringResultEvent event) {
        if (isDestroy()) {
            return;
        }
        String tag = event.getTag();
    
        // 不是当前页的请求的验证码
        if (!TAG.equals(tag)) {
            return;
        }
        
        
        // Statuses are compared with the CacheEntry start, success and failure constants.
        switch (event.getStatus()) {
            // 开始请求
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            // 请求成功
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();
                ToastUtils.showShort("验证码校验成功");
                // The returned data, not the typed digits, becomes the code for the reset screen.
                // Finishing here means backing out of the reset screen does not return to code
                // entry.
                UnifiedResetPwdActivity.start(getApplicationContext(), phone, event.getData());
                finish();
                break;
            // 请求失败
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                // The boxes keep their text. Another submit happens only when an edit again leaves
                // all six boxes non-empty.
                ToastUtils.showLong(event.getExtra());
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
        String tag = event.getTag();
        
        // 不是当前页的请求的验证码
        if (!TAG.equals(tag)) {
            return;
        }
        
        // Uses the same 1, 2 and 3 statuses as UnifiedFindPwdActivity. A success here restarts the
        // countdown instead of opening a new screen.
        switch (event.getStatus()) {
            // 开始请求
            case 1:
                showLoadingDialog();
                break;
            // 请求成功
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort("验证码发送成功");
                startCountdown();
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
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this, false);
        // 绑定视图
        binding = DataBindingUtil.setContentView(this, R.layout.user_unified_verify_code_activity);
        // 读取启动参数
        readIntentExtras();
        // 绑定输入框
        bindInputs();
        // 开始倒计时
        startCountdown();
    
        // Assigned last. submitVerifyCode checks for null, while the resend click relies on clicks
        // arriving after onCreate returns.
        presenter = new BipAuthService(getApplicationContext());
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    
        // Stops pending ticks so they do not update views after the screen is destroyed.
        if (null != smsCountDown) {
            smsCountDown.cancel();
        }
    }
}
