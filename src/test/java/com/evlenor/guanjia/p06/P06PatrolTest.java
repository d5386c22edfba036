package com.evlenor.guanjia.p06;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.patrol.main.PatrolActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class P06PatrolTest {

    @Before
    public void setUp() {
        Host.server();
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(LocationUtils.getPermissions());
        shadowOf(app).grantPermissions("android.permission.ACCESS_BACKGROUND_LOCATION",
                "android.permission.ACTIVITY_RECOGNITION", "android.permission.CAMERA");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The served AMap client binds its own location service; the host connects it in-process.
        com.amap.api.location.APSService aps = Robolectric.buildService(com.amap.api.location.APSService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.amap.api.location.APSService.class), aps.onBind(new Intent()));
        walkTo(23.1291, 113.2644);
    }

    /** The device reports a GPS fix (Robolectric's location manager). */
    static void walkTo(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    /** The screen a route opens, built from the intent the router started. */
    static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, started).setup().get();
        Host.idle();
        return a;
    }

    static Intent route(com.alibaba.android.arouter.facade.Postcard card) {
        card.navigation(RuntimeEnvironment.getApplication());
        Host.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static JsonObject running() {
        for (JsonElement e : Host.server().store().list("patrols")) {
            JsonObject p = e.getAsJsonObject();
            if ("1001".equals(p.get("accountId").getAsString()) && p.get("isEnd").getAsInt() == 0) return p;
        }
        return null;
    }

    @Test
    public void walkStartsFromTheMapAndStops() {
        PatrolActivity a = open(PatrolActivity.class, route(ARouter.getInstance().build("/patrol/main")));
        assertNull(running());
        a.findViewById(com.evlenor.guanjia.patrol.R.id.start_button).performClick();
        Host.idle();
        for (int i = 0; i < 8 && running() == null; i++) { walkTo(23.1292, 113.2645); Host.idle(); }
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " REQ " + Host.server().requests());
        P06SmokeTest.dump(a.getWindow().getDecorView(), "");
        assertNotNull(running());
    }
}
