/*
 * Three Robolectric tests cover SplashActivity's first moments: the privacy dialog and its tick
 * box, the decline path that asks again before exiting, and a refused signature check. launch
 * builds the splash screen and idles. shown returns the latest dialog after asserting it is on
 * screen. signatureChecks counts the server's checkSignature requests, so a test can tell whether
 * consent started the check. JPush's registration ID tells whether the services started: empty
 * before consent, set after it.
 */
package com.evlenor.guanjia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.evlenor.guanjia.corelib.privacy.PrivacyDialog;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.splash.SplashActivity;
import com.evlenor.lib.core.R;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's start: privacy consent, then the signature check the splash flow waits on. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    private static SplashActivity launch() {
        // The server is touched before the activity is built, so it is in place before the splash
        // screen's start-up work runs.
        Host.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idle();
        return splash;
    }

    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static int signatureChecks() {
        // Requests are matched by path suffix, so the server's host and port do not matter; the
        // stream's long count is cast to int.
        return (int) Host.server().requests().stream().filter(r -> r.endsWith("base/mgr/files/checkSignature")).count();
    }

    @Test
    public void acceptingPrivacyStartsServicesAndTheSignatureCheck() {
        SplashActivity splash = launch();
        Dialog privacy = shown();
        assertTrue(privacy instanceof PrivacyDialog);
        assertEquals("", JPushInterface.getRegistrationID(App.getApp()));
        // The count is taken before consent, so the final check measures only the request that
        // consent triggers: exactly one more than this.
        int checks = signatureChecks();

        // Confirming without the box ticked only tells the user to tick it.
        Host.tap(privacy.findViewById(R.id.confirm));
        assertTrue(privacy.isShowing());
        assertEquals(splash.getString(com.evlenor.guanjia.R.string.user_login_choose_privacy_tips), StartHost.toast());
        assertFalse(PrivacyManager.getInstance().isAccepted());

        // Ticking privacy_check first is what lets the same confirm tap accept consent and close
        // the dialog.
        Host.tap(privacy.findViewById(R.id.privacy_check));
        Host.tap(privacy.findViewById(R.id.confirm));
        Host.idle();
        assertFalse(privacy.isShowing());
        assertTrue(PrivacyManager.getInstance().isAccepted());
        // The push service registered the install: the services started after consent.
        assertFalse(JPushInterface.getRegistrationID(App.getApp()).isEmpty());
        assertEquals(checks + 1, signatureChecks());
    }

    @Test
    public void decliningAsksAgainThenReadsAgainOrExits() {
        SplashActivity splash = launch();
        Dialog privacy = shown();
        Host.tap(privacy.findViewById(R.id.cancel));
        // Cancel opens a second dialog rather than just closing the first; assertNotSame shows it
        // is a new one.
        Dialog reconfirm = shown();
        assertNotSame(privacy, reconfirm);
        assertEquals("再次查看", ((TextView) reconfirm.findViewById(R.id.btn_ok)).getText().toString());

        // Read again: the privacy dialog shows again.
        Host.tap(reconfirm.findViewById(R.id.btn_ok));
        assertFalse(reconfirm.isShowing());
        Dialog again = shown();
        assertTrue(again instanceof PrivacyDialog);

        // Decline again and exit: the splash screen finishes, nothing accepted.
        Host.tap(again.findViewById(R.id.cancel));
        // The second decline brings up the reconfirm dialog again, and its btn_cancel is the exit.
        Host.tap(shown().findViewById(R.id.btn_cancel));
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyManager.getInstance().isAccepted());
        assertEquals("", JPushInterface.getRegistrationID(App.getApp()));
    }

    @Test
    public void refusedSignatureShowsTheExitDialog() {
        // With consent given up front, launch goes straight to the signature check, and the server
        // refuses it in this test.
        PrivacyManager.getInstance().setAccepted(true);
        SplashActivity splash = launch();
        Dialog dialog = shown();
        assertEquals("您的APP是非官方渠道下载，请通过官方渠道下载大管家应用",
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals("退出应用", ((TextView) dialog.findViewById(R.id.btn_ok)).getText().toString());
        // Nothing goes on behind it: no next screen.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
