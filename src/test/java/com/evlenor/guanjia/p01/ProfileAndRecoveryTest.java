/*
 * Covers the first-launch guide and both password recovery paths against the server's store. Each
 * test drives a screen by text and clicks, calls Host.idle so requests can answer, and follows
 * each start with Screens.open or Screens.started. SMS codes are read from the store by phone, so
 * the happy paths never depend on a code's value. Results are checked through toasts and the
 * password stored for the account.
 */
package com.evlenor.guanjia.p01;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.newguide.GuideActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.forgetpwd.UnifiedFindPwdActivity;
import com.evlenor.guanjia.module.user.forgetpwd.UnifiedResetPwdActivity;
import com.evlenor.guanjia.module.user.forgetpwd.UnifiedVerifyCodeActivity;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.module.user.register.ContactModifyPasswordActivity;
import com.evlenor.guanjia.module.user.register.ForgetPasswordRecheckActivity;
import com.evlenor.guanjia.module.user.register.ForgetPasswordVerificationActivity;
import com.evlenor.guanjia.module.user.register.RegisterAndPasswordActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P01 jobs 1 and 3: the first-launch guide and password recovery (unified and legacy). */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndRecoveryTest {

    /**
     * An account the store already holds, found by phone in these tests.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void guideLastPageGoesToLogin() {
        // Privacy is accepted before the guide starts, as it is before the login screen starts.
        PrivacyManager.getInstance().setAccepted(true);
        GuideActivity.start(RuntimeEnvironment.getApplication());
        assertEquals(false, GuideActivity.isFirstGuide());
        GuideActivity guide = Screens.open(GuideActivity.class);
        Banner banner = guide.findViewById(R.id.banner);
        // Index 4 is taken as the last page; jumping without smooth scroll lets one idle lay the
        // page out.
        banner.setCurrentItem(4, false);
        Host.idle();
        // ViewPager2's first child is its inner RecyclerView, and that view's first child is the
        // page on show after the jump.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The session state is read before the click; it decides the screen the last page must
        // start: MainActivity when logged in, the login screen otherwise.
        boolean loggedIn = SessionManager.getInstance().isLoggedIn();
        pages.getChildAt(0).performClick();
        Screens.started(loggedIn ? MainActivity.class : CombineLoginActivity.class);
    }

    @Test
    public void passwordIsRecoveredWithAnSmsCode() {
        PrivacyManager.getInstance().setAccepted(true);
        CombineLoginActivity.launch(RuntimeEnvironment.getApplication());
        // The forget-password link on the login screen starts the unified find screen.
        Screens.open(CombineLoginActivity.class).findViewById(R.id.forget_password).performClick();
        UnifiedFindPwdActivity find = Screens.open(UnifiedFindPwdActivity.class);
        ((EditText) find.findViewById(R.id.et_phone)).setText(PHONE);
        // Next step sends the code request; the idle lets it answer and start the verify screen.
        find.findViewById(R.id.btn_next_step).performClick();
        Host.idle();
        UnifiedVerifyCodeActivity verify = Screens.open(UnifiedVerifyCodeActivity.class);
        // The code is taken from the store for this phone, so the test works whatever code was
        // issued.
        String code = Host.server().store().smsCode(PHONE);
        int[] boxes = {R.id.et_code_one, R.id.et_code_two, R.id.et_code_three, R.id.et_code_four, R.id.et_code_five, R.id.et_code_six};
        // Each box gets one character: for a code "123456", box one gets "1" and box six gets "6".
        for (int i = 0; i < 6; i++) {
            ((EditText) verify.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // Filling the sixth box is enough to send the code; after the idle, the reset screen has
        // been started.
        Host.idle();
        UnifiedResetPwdActivity reset = Screens.open(UnifiedResetPwdActivity.class);
        ((EditText) reset.findViewById(R.id.et_first_pwd)).setText("Gj999999a");
        ((EditText) reset.findViewById(R.id.et_second_pwd)).setText("Gj999999b");
        // Different passwords are refused on the screen with a toast, before anything reaches the
        // store.
        reset.findViewById(R.id.btn_change).performClick();
        assertEquals("两次密码不一致", Screens.toast());
        ((EditText) reset.findViewById(R.id.et_second_pwd)).setText("Gj999999a");
        reset.findViewById(R.id.btn_change).performClick();
        Host.idle();
        assertEquals("密码重置成功", Screens.toast());
        // The stored password for the phone is the new one, so the reset reached the store.
        assertEquals("Gj999999a", Host.server().store().find("accounts", "phone", PHONE).get("password").getAsString());
    }

    @Test
    public void recoveryRefusesAMalformedPhoneAndAWrongCode() {
        // Starts the find screen directly, with no login screen in front of it.
        UnifiedFindPwdActivity.start(RuntimeEnvironment.getApplication());
        UnifiedFindPwdActivity find = Screens.open(UnifiedFindPwdActivity.class);
        ((EditText) find.findViewById(R.id.et_phone)).setText("1380000");
        // A seven-digit number is refused with the phone-format tip.
        find.findViewById(R.id.btn_next_step).performClick();
        assertEquals(find.getString(R.string.user_unified_phone_error_tips), Screens.toast());
        ((EditText) find.findViewById(R.id.et_phone)).setText(PHONE);
        find.findViewById(R.id.btn_next_step).performClick();
        Host.idle();
        UnifiedVerifyCodeActivity verify = Screens.open(UnifiedVerifyCodeActivity.class);
        // Picks six digits whose first digit always differs from the real code: "111111" if the
        // code starts with 0, "000000" otherwise.
        String wrong = Host.server().store().smsCode(PHONE).startsWith("0") ? "111111" : "000000";
        int[] boxes = {R.id.et_code_one, R.id.et_code_two, R.id.et_code_three, R.id.et_code_four, R.id.et_code_five, R.id.et_code_six};
        for (int i = 0; i < 6; i++) {
            ((EditText) verify.findViewById(boxes[i])).setText(wrong.substring(i, i + 1));
        }
        Host.idle();
        // The wrong code is refused with an error toast, and no reset screen is checked for.
        assertEquals("验证码错误", Screens.toast());
    }

    /** Legacy recovery (no SMS code at hand): the staff record's mobile gets the code; the same number means ask an admin. */
    @Test
    public void legacyRecoveryGoesByTheStaffRecord() {
        // The no-code link shows with the server's account config, loaded as the splash screen loads it.
        JsonObject config = Host.server().store().object("config");
        config.add("accountConfig", new JsonObject());
        Host.server().store().put("config", config);
        // The config is fetched again, and the idle lets it answer before the register screen is
        // launched and reads it.
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).refreshConfig();
        Host.idle();
        // Launched with true here and with false in RegisterTest; this screen holds the no-code
        // link.
        RegisterAndPasswordActivity.launch(RuntimeEnvironment.getApplication(), true);
        RegisterAndPasswordActivity register = Screens.open(RegisterAndPasswordActivity.class);
        register.findViewById(R.id.no_get_sms_code_tips).performClick();
        ForgetPasswordRecheckActivity recheck = Screens.open(ForgetPasswordRecheckActivity.class);
        // Searching with an empty phone field is refused with the empty-mobile tip.
        recheck.findViewById(R.id.search).performClick();
        assertEquals(recheck.getString(R.string.user_forget_password_empty_mobile), Screens.toast());
        ((EditText) recheck.findViewById(R.id.phone_input)).setText(PHONE);
        recheck.findViewById(R.id.search).performClick();
        Host.idle();
        // With the account's record as the store first holds it, the search starts
        // ContactModifyPasswordActivity.
        Screens.started(ContactModifyPasswordActivity.class);

        JsonObject account = Host.server().store().find("accounts", "phone", PHONE);
        // Gives the record a mobile that differs from the login phone, so the next search leads to
        // the verification screen instead.
        account.addProperty("mobilePhone", "13900000088");
        Host.server().store().upsert("accounts", "id", account);
        // The register screen is still alive; its link starts a fresh recheck screen.
        register.findViewById(R.id.no_get_sms_code_tips).performClick();
        recheck = Screens.open(ForgetPasswordRecheckActivity.class);
        ((EditText) recheck.findViewById(R.id.phone_input)).setText(PHONE);
        recheck.findViewById(R.id.search).performClick();
        Host.idle();
        ForgetPasswordVerificationActivity verify = Screens.open(ForgetPasswordVerificationActivity.class);
        // The code is sent to the record's mobile, which is why it is read from the store under
        // 13900000088 and not PHONE.
        verify.findViewById(R.id.get_sms_code).performClick();
        Host.idle();
        ((EditText) verify.findViewById(R.id.sms_code_input)).setText(Host.server().store().smsCode("13900000088"));
        ((EditText) verify.findViewById(R.id.password_input)).setText("Gj888888a");
        ((EditText) verify.findViewById(R.id.password_re_input)).setText("Gj888888a");
        verify.findViewById(R.id.submit).performClick();
        Host.idle();
        assertEquals("更改密码成功", Screens.toast());
        // The change is stored under the login phone, not under the record's mobile.
        assertEquals("Gj888888a", Host.server().store().find("accounts", "phone", PHONE).get("password").getAsString());
    }
}
