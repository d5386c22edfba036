/*
 * Drives the settings screens as a logged-in user and reads back the results from the settings
 * provider, the host server's request list, the shadow NotificationManager and the queue of
 * started activities. Screens are reached by router path or by taps from the main screen, and
 * switches are toggled with performClick. The notification tests deliver JPush custom messages
 * locally and count how many notifications each one adds.
 */
package com.evlenor.guanjia.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.user.withdraw.AccountWithdrawActivity;
import com.evlenor.guanjia.p01.Screens;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.settings.AboutActivity;
import com.evlenor.guanjia.settings.NotificationSettingsActivity;
import com.evlenor.guanjia.settings.OtherSettingsActivity;
import com.evlenor.guanjia.settings.SettingsMainActivity;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.local.LocalPushDelivery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P11 jobs 1-3: the settings home (from the mine tab) and about, notification switches, screenshot-info and quick-menu switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs before each test, so every screen below opens with a session on the host server.
     */
    @Before
    public void login() {
        Host.login("13800000001", "Gj123456");
    }

    /**
     * Opens the settings home by its router path and returns the built activity.
     */
    private static SettingsMainActivity settings() {
        return Screens.route("/settings/main", SettingsMainActivity.class);
    }

    @Test
    public void settingsHomeOpensAboutWithdrawAndChecksForUpdates() {
        // Location permissions are granted first, so the main screen opens with them already held.
        shadowOf(App.getApp()).grantPermissions(LocationUtils.getPermissions());
        MainActivity main = Screens.open(MainActivity.class, new Intent(App.getApp(), MainActivity.class));
        // The mine tab's settings row starts the settings home, which Screens.open then builds.
        Host.tap(main.findViewById(R.id.main_tab_mine));
        Host.tap(main.findViewById(R.id.settings));
        SettingsMainActivity home = Screens.open(SettingsMainActivity.class);
        Host.tap(home.findViewById(R.id.tv_about));
        AboutActivity about = Screens.open(AboutActivity.class);
        // Only the app-name prefix of the version label is checked; the version text after it is
        // not.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("大管家"));
        // The filing-number link starts the in-app browser, and its extras must carry the
        // government filing site URL.
        Host.tap(about.findViewById(R.id.mark_num));
        Intent icp = Screens.started(BrowserActivity.class);
        assertTrue(icp.getExtras().toString(), icp.getExtras().toString().contains("https://beian.miit.gov.cn"));

        // The home screen built earlier stays usable after About opened; its withdraw row must
        // start AccountWithdrawActivity.
        Host.tap(home.findViewById(R.id.tv_withdraw));
        Screens.started(AccountWithdrawActivity.class);

        // The update check is a request to the host server, which requests() lists as method and
        // path strings once idle.
        Host.tap(home.findViewById(R.id.tv_update));
        Host.idle();
        assertTrue(Host.server().requests().toString(), Host.server().requests().contains("GET /api/version/check"));
    }

    @Test
    public void notificationSwitchesAreKeptAndMaskedWhenSystemNotificationsAreOff() {
        // With system notifications on, one click turns IM push off in the provider (so it starts
        // on), and the switch's mask stays hidden.
        Host.tap(settings().findViewById(R.id.tv_notification));
        NotificationSettingsActivity page = Screens.open(NotificationSettingsActivity.class);
        page.findViewById(R.id.im_switch).performClick(); // a switch toggles without a click listener
        assertFalse(ProviderRouter.getSettingsProvider().isImPushEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.im_switch_mask).getVisibility());

        // With system notifications off, the page reopened from a fresh intent shows the switches
        // unchecked and disabled. Tapping the mask over a switch then starts the system's per-app
        // notification settings.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        page = Screens.open(NotificationSettingsActivity.class, new Intent(app, NotificationSettingsActivity.class));
        assertFalse(((android.widget.CompoundButton) page.findViewById(R.id.im_switch)).isChecked());
        assertFalse(page.findViewById(R.id.joborder_switch).isEnabled());
        Host.tap(page.findViewById(R.id.joborder_switch_mask));
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
    }

    /**
     * Counts the notifications added by one pushed message: it reads the shadow manager's total,
     * delivers a custom message whose messageData carries the given messageType, idles, and
     * returns the difference. For example, 2 before and 3 after gives 1, while 0 means that kind
     * was suppressed.
     */
    private static int notificationsAfterPush(String messageType) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(manager).getAllNotifications().size();
        // Title, content and notifactionType are fixed in the payload; only messageType changes
        // between calls.
        LocalPushDelivery.deliverCustomMessage(RuntimeEnvironment.getApplication(), new CustomMessage("提醒", "m",
                "{\"messageData\":{\"title\":\"新工单\",\"content\":\"3栋漏水\",\"notifactionType\":3,\"messageType\":\"" + messageType + "\"}}"));
        Host.idle();
        return shadowOf(manager).getAllNotifications().size() - before;
    }

    @Test
    public void switchedOffKindsOfPushShowNoNotification() {
        Host.tap(settings().findViewById(R.id.tv_notification));
        NotificationSettingsActivity page = Screens.open(NotificationSettingsActivity.class);
        // With the job-order switch off, a repair job push adds nothing while an IM push still
        // adds one.
        page.findViewById(R.id.joborder_switch).performClick(); // a switch toggles without a click listener
        assertEquals(0, notificationsAfterPush("job_type_repair"));
        assertEquals(1, notificationsAfterPush("im_new_unreply"));

        // Once the IM switch is off as well, IM pushes add nothing too.
        page.findViewById(R.id.im_switch).performClick(); // a switch toggles without a click listener
        assertEquals(0, notificationsAfterPush("im_new_unreply"));
        // Other kinds follow neither switch.
        assertEquals(1, notificationsAfterPush("patrol_stop"));
    }

    @Test
    public void captureInfoAndQuickMenuSwitchesReachTheSettingsProvider() {
        Host.tap(settings().findViewById(R.id.tv_other));
        OtherSettingsActivity page = Screens.open(OtherSettingsActivity.class);
        // Quick menu starts enabled; one click on each switch turns both quick menu and capture
        // info off in the provider.
        assertTrue(ProviderRouter.getSettingsProvider().isQuickMenuEnable());
        page.findViewById(R.id.quick_menu_switch).performClick(); // a switch toggles without a click listener
        page.findViewById(R.id.capture_switch).performClick(); // a switch toggles without a click listener
        assertFalse(ProviderRouter.getSettingsProvider().isQuickMenuEnable());
        assertFalse(ProviderRouter.getSettingsProvider().isCaptureInfoEnabled());
    }
}
