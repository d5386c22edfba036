/*
 * First step of the forgotten-password flow. The user enters a mobile number, it is checked
 * locally, and it is sent to StaffInfoService.queryStaffInfo. The answer arrives as a
 * QueryStaffInfoEvent. When data comes back, the flow goes to ContactModifyPasswordActivity if
 * isSameNumber is true, otherwise to ForgetPasswordVerificationActivity with the account's
 * telephone, name and mobile phone. This screen then closes. A null result shows a toast and keeps
 * the screen open.
 */
package com.evlenor.guanjia.module.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserForgetPasswordRecheckActivityBinding;
import com.evlenor.guanjia.module.user.register.data.QueryStaffInfoEntity;
import com.evlenor.guanjia.module.user.register.event.QueryStaffInfoEvent;
import com.evlenor.guanjia.module.user.register.model.StaffInfoService;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordRecheckActivity extends BaseActivity {

    /**
     * The new-task flag allows launching from a non-Activity Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordRecheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private UserForgetPasswordRecheckActivityBinding binding;
    private StaffInfoService staffInfoService;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleQueryStaffInfoEvent(QueryStaffInfoEvent event) {
        // Events delivered after destruction are ignored.
        if (isDestroy()) {
            return;
        }
        // 2147483646：请求中，2147483645：成功，2147483644：失败
        switch (event.getStatus()) {
            case 2147483646:
                showLoadingDialog();
                break;

            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;

            case 2147483645:
                hideLoadingDialog();
                QueryStaffInfoEntity staffInfoEntity = event.getData();
                // Stays on this screen so the user can try another number.
                if (staffInfoEntity == null) {
                    ToastUtils.showShort("查找不到对应的账号信息");
                    return;
                }

                if (staffInfoEntity.isSameNumber()) {
                    //手机号一样，直接新界面显示联系管理员修改密码
                    ContactModifyPasswordActivity.start(getApplicationContext());
                } else {
                    //手机号不一样，进入验证码验证步骤
                    ForgetPasswordVerificationActivity.start2(getApplicationContext(), staffInfoEntity.getTelephone(), staffInfoEntity.getUserName(), staffInfoEntity.getMobilePhone());
                }
                // Finishes in both branches, so pressing back on the next screen does not return
                // to this lookup.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_forget_password_recheck_activity);
        initView();
        // The service is created after initView; it is used only from the click listener.
        staffInfoService = new StaffInfoService(getApplicationContext());
    }

    private void initView() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable text = binding.phoneInput.getText();
                // The text is read null-safely and trimmed, so input of only spaces counts as
                // empty and fails the first check.
                String phone = text != null ? text.toString() : null;
                phone = phone != null ? phone.trim() : phone;
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong(R.string.user_forget_password_empty_mobile);
                    return;
                }
                // Rejects any number that does not match utilcode's exact mobile-number pattern,
                // before any request is sent.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showLong(R.string.user_forget_password_error_mobile);
                    return;
                }

                staffInfoService.queryStaffInfo(phone);
            }
        });
    }
}
