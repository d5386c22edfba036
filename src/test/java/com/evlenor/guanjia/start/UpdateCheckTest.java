package com.evlenor.guanjia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.corelib.update.AppUpdateDialog;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.newguide.GuideActivity;
import com.evlenor.guanjia.module.splash.SplashActivity;
import com.evlenor.guanjia.route.ProviderRouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Behind the signature check: the splash screen's update check (version/check), started as the
 * splash screen starts it once the check passes, and the flow after it (scene, ad, next screen).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static SplashActivity splashBehindTheCheck() {
        PrivacyManager.getInstance().setAccepted(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idle();
        ProviderRouter.getAppUpdateProvider().downloadApk("SplashActivity");
        Host.idle();
        return splash;
    }

    private static String nextScreen(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogThenTheFlowGoesOn() {
        JsonObject version = new JsonObject();
        version.addProperty("title", "春季版");
        version.addProperty("currentVersion", "1.2.0");
        version.addProperty("prevVersion", "1.0.0");
        version.addProperty("url", Host.server().fileUrl("guanjia-1.2.0.apk"));
        version.addProperty("remark", "新增巡更#修复已知问题");
        version.addProperty("tough", 0);
        JsonObject seeded = Host.server().store().object("version");
        Host.server().store().put("version", version);
        SplashActivity splash;
        try {
            splash = splashBehindTheCheck();
        } finally {
            Host.server().store().put("version", seeded);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppUpdateDialog && dialog.isShowing());
        String text = StartHost.texts(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("发现新版本（春季版）") && text.contains("新增巡更\n修复已知问题"));
        assertFalse(splash.isFinishing());

        // Closing it (not a forced update): scene check, the (disabled) ad, then the guide (a first start).
        dialog.findViewById(com.evlenor.lib.core.R.id.cancelIcon).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noNewerVersionGoesStraightOn() {
        SplashActivity splash = splashBehindTheCheck();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
    }
}
