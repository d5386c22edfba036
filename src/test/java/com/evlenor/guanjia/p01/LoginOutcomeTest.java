/*
 * Drives the combined login screen and checks what each login attempt leads to: the toast, the
 * session state and the next activity the app starts. Before every test, privacy is accepted, the
 * screen is launched, built through Screens.open and its privacy box is ticked. Tests then fill
 * the BIP form or the staff form and press login through submit. Between submits, set rewrites one
 * field of an account in the server's store, so the same phone can be answered as reviewing, then
 * rejected, then frozen. VerificationTest also uses set.
 */
package com.evlenor.guanjia.p01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.verification.VerificationRejectActivity;
import com.evlenor.guanjia.module.user.verification.VerificationStaffInfoActivity;
import com.evlenor.guanjia.module.user.verification.VerificationUnderReviewActivity;
import com.evlenor.guanjia.reactnative.ReactNativeContainerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;

/** P01 job 4: BIP login (the login screen's first form) and the login outcomes. */
@RunWith(RobolectricTestRunner.class)
public class LoginOutcomeTest {

    /**
     * The screen under test, built again in openLogin before each test.
     */
    private CombineLoginActivity login;

    /**
     * Launch must come before Screens.open, because open takes the next started intent and asserts
     * that it is for this screen; the privacy box is ticked once here, so every test begins with
     * it ticked.
     */
    @Before
    public void openLogin() {
        PrivacyManager.getInstance().setAccepted(true);
        CombineLoginActivity.launch(RuntimeEnvironment.getApplication());
        login = Screens.open(CombineLoginActivity.class);
        login.findViewById(R.id.privacy_check).performClick();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** The login button, pressed past its repeat guard; returns what the app showed. */
    private String submit() {
        // Moves the main looper's clock on two seconds so this click is not dropped by the
        // button's repeat guard as too soon after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.btnLogin).performClick();
        // Lets the login request answer first; the toast read is the latest one shown, so it can
        // be left over from an earlier step if this submit shows none.
        Host.idle();
        return Screens.toast();
    }

    /** Sets a field of the stand-in's account, as the back office would. */
    static void set(String phone, String field, String value) {
        // The account is looked up by phone, changed, and then written back with upsert keyed on
        // its id, so the next login request reads the new value.
        JsonObject account = Host.server().store().find("accounts", "phone", phone);
        account.addProperty(field, value);
        Host.server().store().upsert("accounts", "id", account);
    }

    @Test
    public void bipAccountLogsInAndStaffLoginIsBehindTheLogo() {
        // On opening, the BIP form is shown and the mode switch stays hidden until the logo is
        // double tapped.
        assertEquals(View.VISIBLE, login.findViewById(R.id.bip_login_container).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.change_mode_button).getVisibility());
        login.findViewById(R.id.bip_phone_login).performClick();
        // A seven-digit number is refused by the captcha button itself, which shows the
        // phone-format tip.
        type(R.id.bip_phone_input, "1380000");
        login.findViewById(R.id.bip_get_captcha).performClick();
        assertEquals(login.getString(R.string.user_login_phone_error_tips), Screens.toast());

        // The same two-second advance as in submit, before the next tap on the form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.bip_account_login).performClick();
        type(R.id.bip_account_input, "bip1001");
        type(R.id.bip_password_input, "Gj123456");
        assertEquals(login.getString(R.string.user_login_login_success), submit());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        // Asserts that the next started activity is MainActivity.
        Screens.started(MainActivity.class);
    }

    /** A double tap on the BIP logo shows the switch; the switch shows the staff form. */
    static void staffLogin(CombineLoginActivity login) {
        // Two down/up pairs 100 ms apart, each up 50 ms after its down, at point (5,5): with t =
        // 1000 the events fall at 1000, 1050, 1100 and 1150.
        View logo = login.findViewById(R.id.bip_logo);
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            logo.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5, 5, 0));
            logo.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        // The switch is visible now; clicking it must show the staff container, and password_login
        // then selects its password form.
        login.findViewById(R.id.change_mode_button).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.eva_login_container).getVisibility());
        login.findViewById(R.id.password_login).performClick();
    }

    @Test
    public void underReviewRejectedFrozenAndUnboundBipAccountsAreAnsweredAsTheServerSays() throws Exception {
        // The staff password form carries phone 13800000002 for every submit in this test.
        staffLogin(login);
        type(R.id.phone_input, "13800000002");
        type(R.id.password_input, "Gj654321");
        set("13800000002", "loginState", "reviewing");
        // The toast is ignored here; the outcome is read from the screen the login starts.
        submit();
        VerificationUnderReviewActivity review = Screens.open(VerificationUnderReviewActivity.class);
        review.findViewById(R.id.back_button).performClick();
        // Back on the under-review screen finishes it.
        assertTrue(review.isFinishing());

        set("13800000002", "loginState", "rejected");
        set("13800000002", "rejectReason", "证件照片不清晰");
        // Both state and reason are set before this submit; the reject screen shows the reason
        // after a fixed prefix.
        submit();
        VerificationRejectActivity reject = Screens.open(VerificationRejectActivity.class);
        assertEquals("拒绝原因：证件照片不清晰", ((TextView) reject.findViewById(R.id.tips)).getText().toString());
        reject.findViewById(R.id.reapply).performClick();
        // Reapply passes the login phone to the staff info screen as its staffId extra.
        assertEquals("13800000002", Screens.started(VerificationStaffInfoActivity.class).getStringExtra("staffId"));

        set("13800000002", "loginState", "frozen");
        // A frozen account gets a dialog and no session.
        submit();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals(login.getString(R.string.user_login_account_frozen_tips), text.getText().toString());
        assertEquals(false, SessionManager.getInstance().isLoggedIn());

        // A BIP account with no phone bound yet: the user chooses an identity.
        login.findViewById(R.id.change_mode_button).performClick();
        set("13800000001", "phone", "");
        // Account 13800000001 now has an empty phone; the BIP form is back because of the switch
        // click above.
        type(R.id.bip_account_input, "bip1001");
        type(R.id.bip_password_input, "Gj123456");
        submit();
        // The ARouter raw URI extra is URL-decoded before it is checked for the route name and the
        // account parameter.
        String uri = URLDecoder.decode(Screens.started(ReactNativeContainerActivity.class).getStringExtra(ARouter.RAW_URI), "UTF-8");
        assertTrue(uri, uri.contains("login.choiceIdentity") && uri.contains("account=bip1001"));
    }
}
