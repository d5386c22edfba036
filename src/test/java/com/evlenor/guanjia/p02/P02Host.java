package com.evlenor.guanjia.p02;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.main.MainActivity;

import org.robolectric.Robolectric;

import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;

import static org.robolectric.Shadows.shadowOf;

/** Test setup of part P02: the state the start chain leaves behind the splash screen. */
public final class P02Host {

    /** The screens built by this test, closed after it (closeAll) as leaving them would. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.ArrayList<>();

    private P02Host() {
    }

    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        Host.idle();
        return c.get();
    }

    /** Closes the screens this test opened, newest first, as leaving them would. */
    public static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the screen itself
            }
        }
        OPEN.clear();
    }

    /**
     * Privacy accepted, location and storage granted earlier (AndPermission's bridge process cannot
     * run here), logged in as the first seed account, and the app config loaded as the splash loads it.
     */
    public static void loggedIn() {
        PrivacyManager.getInstance().setAccepted(true);
        shadowOf(App.getApp()).grantPermissions(LocationUtils.getPermissions());
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.CAMERA);
        Host.login("13800000001", "Gj123456");
        ConfigManager.getInstance(App.getApp()).refreshConfig();
        Host.idle();
    }

    /** The home tab's guide scene was shown to the seed user before (P12 tests it), so it comes between no taps of a test. */
    private static void homeGuideSeen() {
        com.google.gson.JsonObject seen = new com.google.gson.JsonObject();
        seen.addProperty("key", "1001:1901");
        Host.server().store().add("scenesSeen", seen);
    }

    /** The main screen as the start chain opens it after login, home tab showing, loads answered; its guide seen before. */
    public static MainActivity main() {
        homeGuideSeen();
        loggedIn();
        return build(MainActivity.class, new Intent(App.getApp(), MainActivity.class));
    }

    /** The screen the app starts for a route URI (eva://router.example/<path>?...), built from that intent. */
    public static <T extends Activity> T open(String uri) {
        RouteNavigator.navigateByUri(uri);
        return started();
    }

    /** The screen the app last asked to start, built from the intent it started and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started() {
        Host.idle();
        Intent intent = shadowOf(App.getApp()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started");
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return build(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the screen the app last asked to start. */
    public static String nextScreen() {
        Host.idle();
        Intent intent = shadowOf(App.getApp()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }
}
