/*
 * Collects and checks a recipient mobile number, then sends an SMS invite through
 * CustomerListPresenter and follows its progress through EventBus. The caller sets phone, push
 * entity and optional LoadingView, then calls fillForm before show. A TextWatcher rechecks each
 * edit with RegexUtils.isMobileExact and switches the hint and input background. The send button
 * checks again and calls sendSmsInvite. The dialog registers itself on the default EventBus when
 * built and unregisters in dismiss; while registered, handleSendSmsInviteEvent drives the loading
 * dialog and toasts, and closes the dialog on the success status.
 */
package com.evlenor.guanjia.rongim.customerlist.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.core.base.view.LoadingView;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.customerlist.bean.PushContentEntity;
import com.evlenor.guanjia.rongim.customerlist.event.SendSmsInviteEvent;
import com.evlenor.guanjia.rongim.customerlist.presenter.CustomerListPresenter;
import com.evlenor.guanjia.rongim.databinding.OnlineMessageCustomerSmsInviteDialogBinding;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmsInviteDialog extends AppCompatDialog {
    private OnlineMessageCustomerSmsInviteDialogBinding binding;
    private Activity activity;
    private PushContentEntity pushEntity;
    private String phone;
    private CustomerListPresenter smsPresenter;
    /**
     * Optional: each use is null-checked, so without it sending shows no progress dialog.
     */
    private LoadingView loadingView;

    public SmsInviteDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView(activity);
    }

    protected void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.online_message_customer_sms_invite_dialog, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The width is ScreenUtils.getScreenWidth() minus twice SizeUtils.dp2px(28f), slightly different from the chooser's 27.5f.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f) * 2;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = width;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.online_message_customer_invite_dialog_bg);

        bindListeners();
        smsPresenter = new CustomerListPresenter(context.getApplicationContext());

        // The isRegistered guard avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * Call only after setPhone and setPushEntity, because a null pushEntity throws here. The phone
     * is prefilled only when it passes RegexUtils.isMobileExact; otherwise the input is cleared and the invalid hint
     * is shown.
     */
    public void fillForm() {
        if (!TextUtils.isEmpty(phone) && RegexUtils.isMobileExact(phone)) {
            binding.phoneInput.setText(phone);
        } else {
            binding.invalidPhoneTips.setVisibility(View.VISIBLE);
            binding.errorPhoneTips.setVisibility(View.GONE);
            binding.phoneInput.setText(null);
        }

        binding.smsContent.setText(pushEntity.getValue());
    }

    private void bindListeners() {
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The text is trimmed before the check, so leading or trailing spaces alone do not
                // fail it.
                String phone = null;
                if (editable != null) {
                    phone = editable.toString().trim();
                }

                // On any invalid edit the error hint replaces the invalid-phone hint that fillForm
                // may have shown, and the input gets the error background; a valid number hides
                // both hints.
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
                    binding.invalidPhoneTips.setVisibility(View.GONE);
                    binding.errorPhoneTips.setVisibility(View.VISIBLE);
                    binding.inputContainer.setBackgroundResource(R.drawable.online_message_customer_sms_invite_input_error_bg);
                } else {
                    binding.invalidPhoneTips.setVisibility(View.GONE);
                    binding.errorPhoneTips.setVisibility(View.GONE);
                    binding.inputContainer.setBackgroundResource(R.drawable.online_message_customer_sms_invite_input_bg);
                }
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker2.onEvent("消息-客户列表-未注册列表-短信-发送");
                Editable editable = binding.phoneInput.getText();
                String phone = null;
                if (editable != null) {
                    phone = editable.toString().trim();
                }

                // The check repeats here because the watcher only changes hints and never disables
                // the send button.
                if (TextUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("接收手机号码不正确");
                    return;
                }

                // The result comes back as a SendSmsInviteEvent handled below, and the dialog
                // stays open until the success status arrives.
                smsPresenter.sendSmsInvite(phone);
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views and toasts are touched
     * directly; a status with no matching case is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSendSmsInviteEvent(SendSmsInviteEvent event) {
        switch (event.getStatus()) {
            // 开始发送
            case 2147483646:
                if (loadingView != null) {
                    loadingView.showLoadingDialog();
                }

                break;
            // 发送成功
            case 2147483645:
                ToastUtils.showShort("发送成功");

                if (loadingView != null) {
                    loadingView.hideLoadingDialog();
                }

                // Only success closes the dialog, and dismiss also unregisters from EventBus, so
                // no later events reach it.
                dismiss();
                break;
            // 发送失败
            case 2147483644:
                // On failure the dialog stays open with the entered number, so sending can be
                // retried.
                ToastUtils.showShort(event.getMessage());
                if (loadingView != null) {
                    loadingView.hideLoadingDialog();
                }
                break;
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setPushEntity(PushContentEntity pushEntity) {
        this.pushEntity = pushEntity;
    }

    public PushContentEntity getPushEntity() {
        return pushEntity;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }
}
