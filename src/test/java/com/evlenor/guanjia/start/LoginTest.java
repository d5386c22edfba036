/*
 * Opens the login screen directly after accepting privacy and starting the host server. A double
 * tap on the logo, then the mode switch, brings up the staff login. Tests fill the fields, tap
 * login, then read the outcome from the latest toast, the session manager and the next started
 * activity. The password test continues into the main screen: it passes the location permission
 * bridge, waits for the weather request, and checks the home tab and the mine tab's settings row.
 */
package com.evlenor.guanjia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.home.tab.HomeTabFragment;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.scene.view.SceneDialogImageTextActivity;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.settings.SettingsMainActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Behind the signature check: the login screen, started as the splash screen's goToNextPage starts it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private CombineLoginActivity login;

    @Before
    public void openStaffLogin() {
        // Privacy is accepted and the host server obtained before the activity is built, so the
        // screen starts with both in place.
        PrivacyManager.getInstance().setAccepted(true);
        Host.server();
        login = Robolectric.buildActivity(CombineLoginActivity.class,
                new Intent(App.getApp(), CombineLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        // The screen opens on BIP login: a double tap on its logo shows the switch to staff login.
        View logo = login.findViewById(R.id.bip_logo);
        // Two down/up pairs at (5,5) in the logo, at t and t+100 with each up 50 ms after its
        // down, close enough together to count as a double tap.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            logo.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5, 5, 0));
            logo.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        // Idling lets the double tap's handling show the mode switch before it is tapped.
        Host.idle();
        Host.tap(login.findViewById(R.id.change_mode_button));
    }

    /** Password mode (the staff login opens in SMS-code mode), then the fields and the login button. */
    private String submit(String phone, String password) {
        Host.tap(login.findViewById(R.id.password_login));
        ((EditText) login.findViewById(R.id.phone_input)).setText(phone);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        // Two seconds of main-looper time run the posted main-thread work before the login tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.tap(login.findViewById(R.id.btnLogin));
        Host.idle();
        // Returns the latest toast text, which is where each outcome is read.
        return StartHost.toast();
    }

    @Test
    public void staffPasswordLoginOpensTheMainScreenWithItsTabs() {
        // The privacy box must be ticked first; otherwise the submit only shows the privacy tip
        // and sends nothing.
        Host.tap(login.findViewById(R.id.privacy_check));
        assertEquals(login.getString(R.string.user_login_login_success), submit("13800000001", "Gj123456"));
        assertTrue(SessionManager.getInstance().isLoggedIn());
        // A successful login starts MainActivity and finishes the login screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // The device has a GPS fix; the new user has not allowed location yet.
        Host.deviceFix(LocationManager.GPS_PROVIDER, 23.1291, 113.2644);
        // Main is built from the exact intent the login started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.idle();
        // The home tab's weather asks for location through AndPermission's bridge; the user allows it.
        Intent asked = nextScreenPastTheGuide();
        assertEquals(BridgeActivity.class.getName(), asked.getComponent().getClassName());
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, asked).setup().get();
        // The bridge's request must include every permission LocationUtils lists.
        String[] location = shadowOf(bridge).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(location).containsAll(Arrays.asList(LocationUtils.getPermissions())));
        // Permissions are granted on the application, then the result is delivered with new
        // int[n], all zeros, which equals PERMISSION_GRANTED for each.
        shadowOf(App.getApp()).grantPermissions(location);
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode, location, new int[location.length]);
        Host.idle();
        Host.idle();
        // Any request path containing "weather" counts as the home tab's weather call.
        assertTrue(Host.server().requests().toString(), Host.server().requests().stream().anyMatch(r -> r.contains("weather")));
        // The home tab's fragment is found under tag "0", its tab is selected and the tab bar is
        // shown.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof HomeTabFragment);
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_bar).getVisibility());

        // 我的: the profile header and its rows; settings opens from them.
        Host.tap(main.findViewById(R.id.main_tab_mine));
        // Collects the texts under the main container so the profile header and its rows can be
        // checked.
        String shown = StartHost.texts(main.findViewById(R.id.main_container));
        assertTrue(shown, shown.contains("小张") && shown.contains("翠湖花园") && shown.contains("我的资料"));
        Host.tap(main.findViewById(R.id.settings));
        // The settings row must start the settings screen; the helper skips the guide scene if
        // that screen was queued first.
        assertEquals(SettingsMainActivity.class.getName(), nextScreenPastTheGuide().getComponent().getClassName());
    }

    /** The next screen the app started, past the new user's home guide scene, which shows once when its data comes. */
    private static Intent nextScreenPastTheGuide() {
        // Takes the next started activity; if it is the guide's image-text screen, it takes the
        // one after. Null means nothing else was started.
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        if (next != null && SceneDialogImageTextActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(App.getApp()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void staffSmsCodeLoginLogsIn() {
        ((EditText) login.findViewById(R.id.phone_input)).setText("13800000002");
        // The code request goes to the host server, whose store then holds the code sent for this
        // phone.
        Host.tap(login.findViewById(R.id.get_captcha));
        Host.idle();
        assertEquals("验证码发送成功", StartHost.toast());
        ((EditText) login.findViewById(R.id.captcha_input)).setText(Host.server().store().smsCode("13800000002"));
        Host.tap(login.findViewById(R.id.privacy_check));
        // The same two-second main-looper wait as in submit precedes the login tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.tap(login.findViewById(R.id.btnLogin));
        Host.idle();
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        // Each refusal shows its own tip in order: empty phone, a seven-digit phone, then empty
        // password.
        assertEquals(login.getString(R.string.user_login_phone_empty_tips), submit("", ""));
        assertEquals(login.getString(R.string.user_login_phone_error_tips), submit("1380000", ""));
        assertEquals(login.getString(R.string.user_login_password_empty_tips), submit("13800000001", ""));
        // Not agreed to the privacy terms yet: nothing is sent.
        int requests = Host.server().requests().size();
        assertEquals(login.getString(R.string.user_login_choose_privacy_tips), submit("13800000001", "wrong"));
        assertEquals(requests, Host.server().requests().size());

        Host.tap(login.findViewById(R.id.privacy_check));
        // Once privacy is ticked, the wrong password reaches the server and its error text is
        // toasted, with no session, no finish and no started screen.
        assertEquals("账号或密码错误", submit("13800000001", "wrong"));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
