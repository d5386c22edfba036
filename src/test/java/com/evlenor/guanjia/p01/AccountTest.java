/*
 * Drives the account screens against the backend's store. Each test logs in the same staff
 * account, reaches screens by route, tap and typed text, and then checks what the user sees
 * (toasts, field text, finished screens) and what the store recorded. Cases that expect a wrong
 * SMS code pick one that cannot match the code the store sent. Name order puts the withdraw test
 * after the password, phone and profile tests. The profile test adds a grid to the account in the
 * store and removes it again in a finally block.
 */
package com.evlenor.guanjia.p01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.grid.handover.GridHandoverActivity;
import com.evlenor.guanjia.module.main.MainActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.user.account.AccountManagerActivity;
import com.evlenor.guanjia.module.user.account.ChangePhoneActivity;
import com.evlenor.guanjia.module.user.account.ChangePhoneActivity2;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.patrol.manager.databases.PatrolRecordRoomDatabase;
import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** P01 jobs 6, 7 and 8: account management (password with an SMS check, phone change), my profile (from the mine tab), deregistering the account. */
/* Deregistering logs out, after which this class's logins no longer answer: it runs last (by name). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountTest {

    /**
     * This phone is used both to log in and to find the account row in the store's accounts table.
     */
    private static final String PHONE = "13800000002";

    /**
     * Runs before each test, so every test starts logged in; Host.login throws an AssertionError
     * if the session never holds the token.
     */
    @Before
    public void login() {
        Host.login(PHONE, "Gj654321");
    }

    /**
     * Looks the row up by phone on each call, so assertions read what the store holds after the
     * app's requests.
     */
    static JsonObject account() {
        return Host.server().store().find("accounts", "phone", PHONE);
    }

    /**
     * Confirms whichever dialog was shown last through its btn_ok, then lets the app's follow-up
     * requests and callbacks run.
     */
    static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        Host.idle();
    }

    @Test
    public void withdrawDeregistersTheAccountLogsOutAndClearsTheUsersPatrolPoints() {
        // Patrol point for user 1002, the id the phone test looks this account up by, in patrol
        // 55; it is stored first so that its removal can be seen after deregistering.
        PatrolLocationPointEntity point = new PatrolLocationPointEntity();
        point.setUserId(1002);
        point.setPatrolId(55);
        PatrolRecordRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).dao().insert(point);
        AccountWithdrawActivity page = Screens.route("/account/withdraw", AccountWithdrawActivity.class);
        Host.tap(page.findViewById(R.id.confirm));
        ok();
        // Deregistering is checked four ways: the store's status field, the session, the page
        // finishing, and patrol 55 having no points left.
        assertEquals("1", account().get("operationStatus").getAsString());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(page.isFinishing());
        assertTrue(PatrolRecordRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).dao().queryByPatrolId(55).isEmpty());

        // The login screen the app opened refuses the deregistered account.
        Intent next;
        // The app may start several activities after logout, so the queue is drained until the
        // login screen's intent comes up. If it never does, getNextStartedActivity returns null
        // and the loop throws a NullPointerException.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(CombineLoginActivity.class.getName()));
        CombineLoginActivity login = Screens.open(CombineLoginActivity.class, next);
        // The privacy box is ticked before the credentials are typed, so the tap on login reaches
        // the server and gets its refusal.
        Host.tap(login.findViewById(R.id.privacy_check));
        ((EditText) login.findViewById(R.id.bip_account_input)).setText("bip1002");
        ((EditText) login.findViewById(R.id.bip_password_input)).setText("Gj654321");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.tap(login.findViewById(R.id.btnLogin));
        // The refusal shows as a toast and the session stays logged out.
        assertEquals("账号已注销", Screens.toast());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewPhone() {
        // Reaches the second phone screen as a user does: the manager's phone row, then submit on
        // the first screen.
        AccountManagerActivity manager = Screens.route("/account/manager", AccountManagerActivity.class);
        Host.tap(manager.findViewById(R.id.layout_phone));
        ChangePhoneActivity first = Screens.open(ChangePhoneActivity.class);
        Host.tap(first.findViewById(R.id.btn_submit));
        ChangePhoneActivity2 change = Screens.open(ChangePhoneActivity2.class);
        ((EditText) change.findViewById(R.id.et_phone)).setText("13800000009");
        Host.tap(change.findViewById(R.id.btn_send_code));
        // The code is read for the new number, since that is where this screen sends it.
        String code = Host.server().store().smsCode("13800000009");
        ((EditText) change.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        Host.tap(change.findViewById(R.id.btn_submit));
        assertEquals("验证码错误", Screens.toast());
        // After the wrong code the stored phone is unchanged. The row is found by id because its
        // phone is the value under test.
        assertEquals(PHONE, Host.server().store().find("accounts", "id", "1002").get("phone").getAsString());
        ((EditText) change.findViewById(R.id.et_code)).setText(code);
        Host.tap(change.findViewById(R.id.btn_submit));
        assertEquals(change.getString(R.string.user_change_phone2_change_success), Screens.toast());
        // The same row, found by id, now holds the new number, and the screen finishes.
        assertEquals("13800000009", Host.server().store().find("accounts", "id", "1002").get("phone").getAsString());
        assertTrue(change.isFinishing());
    }

    @Test
    public void phoneFieldSpacesAPastedNumberAndDropsATypedSpace() {
        AccountManagerActivity manager = Screens.route("/account/manager", AccountManagerActivity.class);
        Host.tap(manager.findViewById(R.id.layout_phone));
        ChangePhoneActivity first = Screens.open(ChangePhoneActivity.class);
        Host.tap(first.findViewById(R.id.btn_submit));
        ChangePhoneActivity2 change = Screens.open(ChangePhoneActivity2.class);
        EditText phone = change.findViewById(R.id.et_phone);
        // Eleven digits set at once are spaced 3-4-4 by the field (13800000009 shows as 138 0000
        // 0009), and the send-code button becomes enabled.
        phone.setText("13800000009");
        assertEquals("138 0000 0009", phone.getText().toString());
        assertTrue(change.findViewById(R.id.btn_send_code).isEnabled());
        phone.setText("138 00");
        // A space appended by hand after "138 00" is removed, so the text stays as it was.
        phone.getText().append(" ");
        assertEquals("138 00", phone.getText().toString());
    }

    @Test
    public void passwordIsChangedAfterAnSmsCheck() {
        AccountManagerActivity manager = Screens.route("/account/manager", AccountManagerActivity.class);
        // The manager masks the phone: the first three and last four digits are kept and the
        // middle four become stars.
        assertEquals("138****0002", ((TextView) manager.findViewById(R.id.tv_phone)).getText().toString());
        // This test uses performClick and Host.idle instead of Host.tap, so it does not check that
        // the views are shown or have a size.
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
        // The toast is checked with no Host.idle in between, so the format check must answer
        // within the click itself.
        assertEquals("密码格式不正确", Screens.toast());
        ((EditText) change.findViewById(R.id.et_pwd)).setText("Gj777777a");
        change.findViewById(R.id.btn_finish).performClick();
        Host.idle();
        assertEquals("密码修改成功", Screens.toast());
        // The store's password field must equal the new password exactly as it was typed.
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
        // The stored password is still the login password, so a refused check changes nothing.
        assertEquals("Gj654321", account().get("password").getAsString());
    }

    @Test
    public void profileRowsChangeSexBirthdayAvatarAndNicknameAndTheGridRowOpensTheHandover() throws Exception {
        JsonObject account = account(); // a staff member with a grid (undone at the end)
        account.add("gridCommNames", com.google.gson.JsonParser.parseString("[\"锦江苑网格\"]"));
        // Writes the row back keyed by id, so the next login and profile read an account with one
        // grid.
        Host.server().store().upsert("accounts", "id", account);
        try {
            profileRows();
        } finally {
            account = account();
            account.add("gridCommNames", new com.google.gson.JsonArray());
            Host.server().store().upsert("accounts", "id", account);
        }
    }

    private void profileRows() throws Exception {
        // Logs in again after the store change; the @Before login ran against the row as it was
        // before the grid was added.
        Host.login(PHONE, "Gj654321");
        shadowOf(App.getApp()).grantPermissions(LocationUtils.getPermissions());
        MainActivity main = Screens.open(MainActivity.class, new Intent(App.getApp(), MainActivity.class));
        Host.tap(main.findViewById(R.id.main_tab_mine));
        Host.tap(main.findViewById(R.id.my_info));
        UserInfoActivity page = Screens.open(UserInfoActivity.class);
        Host.tap(page.findViewById(R.id.grid_handover_layout));
        // Confirming the dialog starts GridHandoverActivity, which Screens.started then checks.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Screens.started(GridHandoverActivity.class);

        Host.tap(page.findViewById(R.id.layout_sex));
        // Taps the first row of the sex dialog's list; the field must then show 男, and the store
        // later holds sex as "1".
        Host.tap(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(0));
        assertEquals("男", ((TextView) page.findViewById(R.id.tv_sex)).getText().toString());
        Host.tap(page.findViewById(R.id.layout_birthday));
        // Submits the date picker without changing it; the store's birthday is later compared with
        // today's date in yyyy-MM-dd form.
        Host.tap(page.findViewById(R.id.btnSubmit));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Host.tap(page.findViewById(R.id.layout_avatar));
        // Tapping the avatar row starts the gallery picker, identified only by the start of its
        // class name.
        assertTrue(shadowOf(App.getApp()).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        // The gallery hands back the picked, cropped photo to the listener it was opened with.
        File photo = new File(App.getApp().getCacheDir(), "avatar.jpg");
        // Writes a small file in the app's cache, so the cut path handed to the listener exists.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia picked = new LocalMedia();
        picked.setCutPath(photo.getPath());
        // Calls the picker's listener directly with one item whose cut path is that file, in place
        // of a pick made in the gallery.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));

        EditText nickname = page.findViewById(R.id.et_nickname);
        // A nickname of a single space is refused with a prompt to enter a nickname.
        nickname.setText(" ");
        Host.tap(page.findViewById(R.id.tvMenu));
        assertEquals("请输入昵称", Screens.toast());
        nickname.setText("小王");
        Host.tap(page.findViewById(R.id.tvMenu));
        assertEquals("修改成功", Screens.toast());
        // After the save the store holds every edit: alias, sex, birthday, and a non-empty icon
        // from the avatar.
        assertEquals("小王", account().get("aliasName").getAsString());
        assertEquals("1", account().get("sex").getAsString());
        assertEquals(today, account().get("birthday").getAsString());
        assertFalse(account().get("icon").getAsString().isEmpty());
    }
}
