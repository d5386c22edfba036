/*
 * Two Robolectric tests take a logged-in user back to the login screen. One taps through the main
 * screen's mine tab, then settings, then the logout confirmation. The other closes the session in
 * Host's server store before the main screen starts. Each test logs in through Host.login and
 * checks both the app side (SessionManager) and the server side (the store's session for the
 * token). It then reads the next started activity from the application's shadow to find
 * CombineLoginActivity.
 */
package com.evlenor.guanjia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.settings.SettingsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the settings screen, and a session the backend ended: both return to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logOutReturnsToLogin() {
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000002", "Gj654321");
        // The token is kept so the server side can be checked twice: its session exists now and
        // must be gone after logout.
        String token = SessionManager.getInstance().getAccessToken().getToken();
        assertTrue(Host.server().store().session(token) != null);

        // From the main screen: 我的, then its settings row.
        shadowOf(App.getApp()).grantPermissions(LocationUtils.getPermissions());
        // MainActivity.start only records an intent on the application's shadow, because
        // Robolectric starts nothing by itself. So the next line takes that intent and builds the
        // activity from it. The location permissions are granted just before, so the main screen's
        // permission checks pass.
        MainActivity.start(App.getApp());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(App.getApp()).getNextStartedActivity()).setup().get();
        Host.idle();
        Host.tap(main.findViewById(R.id.main_tab_mine));
        Host.tap(main.findViewById(R.id.settings));
        // The settings row starts SettingsMainActivity through the application, so its intent is
        // read from the app's shadow and the activity is built by hand.
        Intent opened = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(SettingsMainActivity.class.getName(), opened.getComponent().getClassName());
        SettingsMainActivity settings = Robolectric.buildActivity(SettingsMainActivity.class, opened).setup().get();

        Host.tap(settings.findViewById(R.id.tv_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The dialog is titled with the app's name.
        assertEquals("大管家", ((android.widget.TextView) confirm.findViewById(R.id.title)).getText().toString());
        Host.tap(confirm.findViewById(R.id.btn_ok));
        Host.idle();

        assertEquals("退出成功", StartHost.toast());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // A null session in the server store shows the logout reached the backend, not only the
        // local SessionManager.
        assertNull(Host.server().store().session(token));
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(CombineLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionReturnsToLogin() {
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000002", "Gj654321");
        // The session ends at the backend (expired, or logged in on another device).
        assertTrue(Host.server().store().closeSession(SessionManager.getInstance().getAccessToken().getToken()));

        shadowOf(App.getApp()).grantPermissions(LocationUtils.getPermissions());
        MainActivity.start(App.getApp());
        Robolectric.buildActivity(MainActivity.class, shadowOf(App.getApp()).getNextStartedActivity()).setup();
        Host.idle();

        // By now the idle has let the main screen's start-up requests meet the closed session, and
        // the app has cleared its login.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(CombineLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
