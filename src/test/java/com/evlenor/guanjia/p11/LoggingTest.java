/*
 * Drives three logging paths under Robolectric and checks what lands in the app's external cache
 * log file and in the host server's "clientLogs" store. The first test queues the IM intent
 * service, runs it by hand so its token request fails, then idles until an upload shows up. The
 * second writes a debug-only entry and an empty release entry and expects neither a file nor an
 * upload. The third turns on the debug panel checkbox, starts services and follows the FPS meter
 * through the settings screen's lifecycle. logged() reads the server store for each check.
 */
package com.evlenor.guanjia.p11;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.module.rongim.IRongIMProvider;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.debug.DebugActivity;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.log.FileLogger;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.p01.Screens;
import com.evlenor.guanjia.rongim.RongIMIntentService;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.settings.SettingsMainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.wasabeef.takt.Takt;

/** P11 job 7: the file log and its upload, the remote log of failed calls, and the FPS meter. */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    /**
     * Joins the "extra" of every Android-typed client log whose opt matches, one per line, so two
     * Default entries "a" and "b" give "a\nb\n". With no match it returns "", which the tests use
     * both as a wait condition and as an emptiness check.
     */
    private static String logged(String opt) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : Host.server().store().list("clientLogs")) {
            JsonObject log = e.getAsJsonObject();
            // Each stored entry needs string "opt", "type" and "extra" fields, or getAsString
            // fails; the type check leaves out entries from other client types.
            if (opt.equals(log.get("opt").getAsString()) && "Android".equals(log.get("type").getAsString())) {
                out.append(log.get("extra").getAsString()).append('\n');
            }
        }
        return out.toString();
    }

    @Test
    public void failedImTokenIsWrittenToTheLogFileAndUploadedWithTheFailedCall() throws Exception {
        // startIntentService only queues a service intent on the application; Robolectric records
        // it without running it.
        IRongIMProvider im = ProviderRouter.navigate("/rongim/provider");
        im.startIntentService(App.getApp(), "1", "");
        // The queued intent is taken here and handled synchronously on the test thread, where the
        // token request to the host server fails and writes the log lines.
        Intent service = shadowOf(App.getApp()).getNextStartedService();
        Robolectric.buildIntentService(RongIMIntentService.class, service).create().handleIntent();
        File file = new File(App.getApp().getExternalCacheDir(), "DefaultLog.txt");
        // The upload runs asynchronously, so this idles at most ten times and stops as soon as a
        // Default entry reaches the server.
        for (int i = 0; i < 10 && logged("Default").isEmpty(); i++) {
            Host.idle();
        }

        // The file is read as UTF-8 because the expected message is not ASCII.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("获取融云token失败，错误信息为：登录已失效，请重新登录"));
        assertTrue(logged("Default"), logged("Default").contains("获取融云token失败，错误信息为：登录已失效，请重新登录"));
        // The NetError entry names the failed request by the host server's base URL plus the
        // account IM path, so the expected text is built from url().
        assertTrue(logged("NetError"), logged("NetError").contains("request servererror -- url : "
                + Host.server().url() + "im/account/getAccountImUser"));
    }

    @Test
    public void releaseBuildKeepsOnlyReleaseEntriesAndNoEmptyOnes() {
        // Neither the debug-only entry nor the empty release entry may create DefaultLog.txt or
        // reach the server after idling.
        FileLogger.writeDefault("debug only");
        FileLogger.writeRelease("");
        Host.idle();
        assertFalse(new File(App.getApp().getExternalCacheDir(), "DefaultLog.txt").exists());
        assertTrue(logged("Default").isEmpty());
    }

    @Test
    public void fpsMeterPlaysWhileTheAppIsInFrontOnceTheDebugPanelIsOn() {
        // The debug screen's checkbox is clicked and privacy accepted before startServices, so the
        // meter is set up before any screen comes to the front.
        Screens.route("/debug/main", DebugActivity.class).findViewById(R.id.cb_webview_debug).performClick();
        PrivacyManager.getInstance().setAccepted(true);
        App.getApp().startServices();

        // ARouter records the start, and the settings screen is then built from that recorded
        // intent, as the app itself would start it.
        ARouter.getInstance().build("/settings/main").navigation();
        ActivityController<SettingsMainActivity> settings =
                Robolectric.buildActivity(SettingsMainActivity.class, Screens.started(SettingsMainActivity.class)).setup();
        // Takt plays while the settings screen is resumed and stops once that screen is paused and
        // stopped.
        assertTrue(Takt.stock(App.getApp()).isPlaying());
        settings.pause().stop();
        assertFalse(Takt.stock(App.getApp()).isPlaying());
    }
}
