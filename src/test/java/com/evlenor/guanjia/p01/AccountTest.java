package com.evlenor.guanjia.p01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.user.account.AccountManagerActivity;
import com.evlenor.guanjia.module.user.changepwd.ChangePwdOldActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.userinfo.UserInfoActivity;
import com.evlenor.guanjia.module.user.verification.VerificationActivity;
import com.evlenor.guanjia.module.user.withdraw.AccountWithdrawActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P01 jobs 6, 7 and 8: account management (password with an SMS check), my profile, deregistering the account. */
/* Deregistering logs out, after which this class's logins no longer answer: it runs last (by name). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountTest {

    private static final String PHONE = "13800000002";

    @Before
    public void login() {
        Host.login(PHONE, "Gj654321");
    }

    static JsonObject account() {
        return Host.server().store().find("accounts", "phone", PHONE);
    }

    static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        Host.idle();
    }

    @Test
    public void withdrawDeregistersTheAccountAndLogsOut() {
        AccountWithdrawActivity page = Screens.route("/account/withdraw", AccountWithdrawActivity.class);
        page.findViewById(R.id.confirm).performClick();
        ok();
        assertEquals("1", account().get("operationStatus").getAsString());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(page.isFinishing());
    }

    @Test
    public void passwordIsChangedAfterAnSmsCheck() {
        AccountManagerActivity manager = Screens.route("/account/manager", AccountManagerActivity.class);
        assertEquals("138****0002", ((TextView) manager.findViewById(R.id.tv_phone)).getText().toString());
        manager.findViewById(R.id.layout_password).performClick();
        VerificationActivity check = Screens.open(VerificationActivity.class);
        check.findViewById(R.id.btn_sms).performClick();
        Host.idle();
        ((EditText) check.findViewById(R.id.et_sms_code)).setText(Host.server().store().smsCode(PHONE));
        check.findViewById(R.id.btn_finish).performClick();
        Host.idle();
        ChangePwdOldActivity change = Screens.open(ChangePwdOldActivity.class);
        ((EditText) change.findViewById(R.id.et_pwd)).setText("abc");
        change.findViewById(R.id.btn_finish).performClick();
        assertEquals("密码格式不正确", Screens.toast());
        ((EditText) change.findViewById(R.id.et_pwd)).setText("Gj777777a");
        change.findViewById(R.id.btn_finish).performClick();
        Host.idle();
        assertEquals("密码修改成功", Screens.toast());
        assertEquals("Gj777777a", account().get("password").getAsString());
    }

    @Test
    public void passwordCheckRefusesAWrongSmsCode() {
        Screens.route("/account/manager", AccountManagerActivity.class).findViewById(R.id.layout_password).performClick();
        VerificationActivity check = Screens.open(VerificationActivity.class);
        check.findViewById(R.id.btn_sms).performClick();
        Host.idle();
        ((EditText) check.findViewById(R.id.et_sms_code)).setText("000000".equals(Host.server().store().smsCode(PHONE)) ? "111111" : "000000");
        check.findViewById(R.id.btn_finish).performClick();
        Host.idle();
        assertEquals("验证码错误", Screens.toast());
        assertEquals("Gj654321", account().get("password").getAsString());
    }

    @Test
    public void profileNicknameIsSavedAndMayNotBeEmpty() {
        UserInfoActivity page = Screens.route("/account/userInfo", UserInfoActivity.class);
        EditText nickname = page.findViewById(R.id.et_nickname);
        nickname.setText(" ");
        page.findViewById(R.id.tvMenu).performClick();
        assertEquals("请输入昵称", Screens.toast());
        nickname.setText("小王");
        page.findViewById(R.id.tvMenu).performClick();
        Host.idle();
        assertEquals("修改成功", Screens.toast());
        assertEquals("小王", account().get("aliasName").getAsString());
    }
}
