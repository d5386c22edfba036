/*
 * Shows an account cancellation screen: the close and cancel buttons just finish, while confirm
 * opens a CommonDialog that asks the user to confirm. Choosing continue calls
 * UserAccountService.updateStatus(1), and the request's progress arrives as ObjectTaskEvent on the
 * main thread. On success the session is logged out and the screen closes.
 */
package com.evlenor.guanjia.module.user.withdraw;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.databinding.UserAccountWithdrawActivityBinding;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.event.ObjectTaskEvent;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/withdraw")
public class AccountWithdrawActivity extends BaseActivity {
    private UserAccountWithdrawActivityBinding binding;
    private CommonDialog confirmDialog;
    private UserAccountService accountModel;

    /**
     * Clearing the field makes the next showConfirmDialog build a new dialog instead of reusing a
     * dismissed one.
     */
    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, false);
        binding = DataBindingUtil.setContentView(this, R.layout.user_account_withdraw_activity);
        bindListeners();

        // Created after the listeners are bound, which is harmless because it is only used from a
        // button tap.
        accountModel = new UserAccountService(getApplicationContext());
    }

    private void bindListeners() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showConfirmDialog() {
        // Repeated taps while the dialog is open do not stack more dialogs.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        confirmDialog = new CommonDialog(this);
        confirmDialog.setTitleText("确定是否继续注销");
        confirmDialog.setContentText("注销后将无法继续使用大管家APP（若有开通碧有单APP、集成平台等应用将同步注销）");
        confirmDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
        confirmDialog.setCancelText("取消");
        confirmDialog.setOkText("继续注销");
        confirmDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                // The dialog is closed before the request so the loading dialog started by the
                // event handler is not hidden behind it.
                dismissConfirmDialog();
                accountModel.updateStatus(1);
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                dismissConfirmDialog();
            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open confirm dialog so it does not outlive its activity's window.
        dismissConfirmDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleModifyUserStatusEvent(ObjectTaskEvent event) {
        // Events arriving after the activity is destroyed are ignored.
        if (isDestroy()) {
            return;
        }
        switch (event.getState()) {
            // request started
            case 2147483646:
                showLoadingDialog();
                break;
            // request failed
            case 2147483644:
                ToastUtils.showLong(event.getMessage());
                hideLoadingDialog();
                break;
            // request succeeded
            case 2147483645:
                hideLoadingDialog();
                ToastUtils.showShort("注销成功");
                // The session is cleared before the screen finishes.
                SessionManager.getInstance().logout();
                finish();
                break;
        }
    }
}
