/*
 * Opens the settings screen before and after a login and searches the window's decor for a
 * SecurityInfoView. There must be none before login; after login there must be a visible one whose
 * text is the alias followed by the last four phone digits.
 */
package com.evlenor.guanjia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.corelib.security.SecurityInfoView;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.settings.SettingsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The security watermark BaseActivity lays over a screen: the user's alias and phone tail, logged in only. */
@RunWith(RobolectricTestRunner.class)
public class SecurityWatermarkTest {

    /**
     * Routes to settings, builds the activity from the intent the router started, and runs
     * Host.idle so posted and network work finishes before the decor is searched.
     */
    private static Activity openSettings() {
        RouterUtils.openPath("/settings/main");
        Activity screen = Robolectric.buildActivity(SettingsMainActivity.class,
                shadowOf(App.getApp()).getNextStartedActivity()).setup().get();
        Host.idle();
        return screen;
    }

    /**
     * Searches only the decor view's direct children, so a watermark nested inside the content
     * would not be found; returns null when there is none.
     */
    private static SecurityInfoView watermark(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof SecurityInfoView) {
                return (SecurityInfoView) child;
            }
        }
        return null;
    }

    @Test
    public void aLoggedInUsersScreensCarryTheWatermark() {
        PrivacyManager.getInstance().setAccepted(true);
        // Consent is accepted but no one is logged in yet, so the first settings screen must carry
        // no watermark.
        assertNull(watermark(openSettings()));

        Host.login("13800000001", "Gj123456");
        SecurityInfoView mark = watermark(openSettings());
        // For a phone ending in 0001, the text joins the account's alias with those four digits.
        assertEquals("小张0001", mark.getSecurityInfo());
        assertEquals(View.VISIBLE, mark.getVisibility());
    }
}
