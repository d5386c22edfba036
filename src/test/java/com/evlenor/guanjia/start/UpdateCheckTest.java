/*
 * Four Robolectric tests cover the splash flow once the signature check is through. They test the
 * update dialog and closing it, a download and install after a storage request, an enabled ad with
 * its countdown, and the guide that leads to login when there is no newer version.
 * splashBehindTheCheck gives consent, builds the splash screen and calls the update provider's
 * checkVersion itself, idling after each step. Tests steer the flow by seeding the server store's
 * version and ads objects.
 */
package com.evlenor.guanjia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.corelib.update.AppUpdateDialog;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.newguide.GuideActivity;
import com.evlenor.guanjia.module.splash.SplashActivity;
import com.evlenor.guanjia.module.user.login.CombineLoginActivity;
import com.evlenor.guanjia.route.ProviderRouter;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;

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
        ProviderRouter.getAppUpdateProvider().checkVersion("SplashActivity");
        // Idling after checkVersion lets the version request, and whatever it shows or starts,
        // finish before the test looks.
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
        // The remark's '#' comes out as a line break. The check below expects "新增巡更\n修复已知问题",
        // whether that is one text or two TextViews that texts joins with '\n'.
        version.addProperty("remark", "新增巡更#修复已知问题");
        version.addProperty("tough", 0);
        // The default version entry is kept and restored in finally, once the check has run, even
        // if the launch throws.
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
        Host.tap(dialog.findViewById(com.evlenor.lib.core.R.id.cancelIcon));
        Host.idle();
        assertFalse(dialog.isShowing());
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * A new user has not allowed storage: 立即更新 asks for it through AndPermission's bridge, the
     * user allows it, the APK downloads and its install screen is started.
     */
    @Test
    public void theUpdateAsksForStorageThenDownloadsAndInstalls() {
        // A small file is stored under the name the version's url points to, which gives the
        // download something to fetch.
        Host.server().store().putFile("guanjia-1.2.0.apk", new byte[] {'P', 'K', 3, 4, 1, 2, 3});
        JsonObject version = new JsonObject();
        version.addProperty("title", "春季版");
        version.addProperty("currentVersion", "1.2.0");
        version.addProperty("url", Host.server().fileUrl("guanjia-1.2.0.apk"));
        version.addProperty("remark", "新增巡更");
        version.addProperty("tough", 0);
        JsonObject seeded = Host.server().store().object("version");
        Host.server().store().put("version", version);
        try {
            splashBehindTheCheck();
        } finally {
            Host.server().store().put("version", seeded);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.tap(dialog.findViewById(com.evlenor.lib.core.R.id.okButton));

        // Storage is not granted yet, so AndPermission starts its BridgeActivity through the
        // application; the test builds that activity to answer the request.
        Intent asked = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), asked.getComponent().getClassName());
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, asked).setup().get();
        String[] storage = shadowOf(bridge).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(storage).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The user allows it.
        shadowOf(App.getApp()).grantPermissions(storage);
        // A fresh int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted. The request code is read back so it matches the bridge's
        // pending request.
        int[] granted = new int[storage.length];
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode, storage, granted);
        Intent install = null;
        // The download finishes off the main thread, so the test idles up to 20 times until the
        // install intent shows up. If it never does, install stays null and the next line throws.
        for (int i = 0; i < 20 && install == null; i++) {
            Host.idle();
            install = shadowOf(App.getApp()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK's URI carries this provider authority, so the installer gets a content URI
        // rather than a file path.
        assertEquals("com.evlenor.guanjia.utilcode.fileprovider", install.getData().getAuthority());
        assertEquals("安装", ((TextView) dialog.findViewById(com.evlenor.lib.core.R.id.okButton)).getText().toString());
    }

    /** An enabled ad with an image: it shows over the splash screen with its countdown; skip goes on. */
    @Test
    public void theAdShowsWithItsCountdownAndSkipGoesOn() {
        // A 36×64 single-colour PNG is stored as the ad image. The ads entry is the store's object
        // with enable and url set, and the url is relative to the server.
        Bitmap image = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(30, 136, 229));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Host.server().store().putFile("spring-ad.png", png.toByteArray());
        JsonObject ad = Host.server().store().object("ads");
        ad.addProperty("enable", true);
        ad.addProperty("url", "files/spring-ad.png");
        Host.server().store().put("ads", ad);
        SplashActivity splash = splashBehindTheCheck();
        View frame = splash.findViewById(com.evlenor.guanjia.R.id.flAd);
        // The countdown starts 200 ms after the image has loaded.
        for (int i = 0; i < 20 && frame.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Host.idle();
        }
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertNotNull(((ImageView) splash.findViewById(com.evlenor.guanjia.R.id.ivAd)).getDrawable());
        TextView skip = splash.findViewById(com.evlenor.guanjia.R.id.btnSkip);
        assertEquals("3  |  跳过", skip.getText().toString());
        // Advancing the clock 1000 ms takes the count from 3 to 2, so it drops by one each second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2  |  跳过", skip.getText().toString());
        Host.tap(skip);
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void noNewerVersionGoesStraightOnToTheGuideWhoseLastPageLeadsToLogin() {
        SplashActivity splash = splashBehindTheCheck();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        Banner<?, ?> banner = guide.findViewById(com.evlenor.guanjia.R.id.banner);
        // Swiped to the last of the four pages (the banner loops: its items are offset by one).
        banner.setCurrentItem(4, false);
        Host.idle();
        // The ViewPager2's first child is its inner RecyclerView. The holder at the current item
        // is the page on screen, and its itemView takes the tap.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Host.tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        assertEquals(CombineLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
