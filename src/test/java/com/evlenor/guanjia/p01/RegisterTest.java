/*
 * Registers a new phone through RegisterAndPasswordActivity, with the captcha read from the
 * server's store. The first finish, made without the privacy tick, must show the tip and create no
 * account. The second finish, after ticking, must store the password and start the main screen.
 */
package com.evlenor.guanjia.p01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.user.register.RegisterAndPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P01 job 2: register an account and set its password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * The first assertNull needs this number to belong to no account before the second finish.
     */
    private static final String PHONE = "13900000019";

    @Test
    public void registerNeedsThePrivacyTickThenCreatesTheAccount() {
        RegisterAndPasswordActivity.launch(RuntimeEnvironment.getApplication(), false);
        RegisterAndPasswordActivity page = Screens.open(RegisterAndPasswordActivity.class);
        ((EditText) page.findViewById(R.id.phone_input)).setText(PHONE);
        page.findViewById(R.id.get_captcha).performClick();
        Host.idle();
        ((EditText) page.findViewById(R.id.captcha_input)).setText(Host.server().store().smsCode(PHONE));
        ((EditText) page.findViewById(R.id.pwd_input)).setText("Gj246810a");
        page.findViewById(R.id.btn_finish).performClick();
        assertEquals(page.getString(R.string.user_register_choose_privacy_tips), Screens.toast());
        // The refused finish has created no account.
        assertNull(Host.server().store().find("accounts", "phone", PHONE));

        page.findViewById(R.id.privacy_check).performClick();
        // The captcha and password typed above stay in place for this second finish.
        page.findViewById(R.id.btn_finish).performClick();
        Host.idle();
        assertEquals("Gj246810a", Host.server().store().find("accounts", "phone", PHONE).get("password").getAsString());
        Screens.started(MainActivity.class);
    }
}
