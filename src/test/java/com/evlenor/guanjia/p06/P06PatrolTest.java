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
        for (int i = 0; i < 3; i++) Host.idle();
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

    /** Clicks the clickable view holding this text in a dialog. */
    static void clickText(android.app.Dialog d, String text) {
        android.view.View v = com.evlenor.guanjia.p05.P05PrecinctTest.withText(d.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** A copy of the seeded walk's issue under a new id (the backend stand-in is shared by all tests). */
    static long ownIssue() {
        JsonObject walk = Host.server().store().find("patrols", "id", "7001");
        JsonObject issue = walk.getAsJsonArray("orderVos").get(0).getAsJsonObject().deepCopy();
        long id = Host.server().store().nextId();
        issue.addProperty("id", id);
        walk.getAsJsonArray("orderVos").add(issue);
        Host.server().store().upsert("patrols", "id", walk);
        return id;
    }

    static String shown(Activity a) {
        return com.evlenor.guanjia.p05.P05PrecinctTest.shown(a);
    }

    @Test
    public void mapShowsProjectTodaysTaskAndMonthAndAsksBeforeStarting() {
        PatrolActivity a = open(PatrolActivity.class, route(ARouter.getInstance().build("/patrol/main")));
        String s = shown(a);
        assertTrue(s, s.contains("翠湖花园") && s.contains("消防通道巡查") && s.contains("1860"));
        a.findViewById(com.evlenor.guanjia.patrol.R.id.start_button).performClick();
        Host.idle();
        // The start first asks the backend whether a walk already runs.
        assertTrue(Host.server().requests().contains("POST /api/order/patrolNew/getIndex"));
        assertNull(running());
    }

    @Test
    public void remarkWithoutTextIsRefused() {
        Activity a = open(com.evlenor.guanjia.patrol.eventadd.PatrolEventAddActivity.class,
                route(ARouter.getInstance().build("/patrol/eventAdd").withString("action", "ACTION_REMARK")));
        a.findViewById(com.evlenor.guanjia.patrol.R.id.submit_text).performClick();
        assertEquals("内容不能为空", com.evlenor.guanjia.p05.P05PrecinctTest.toast());
    }

    @Test
    public void eventDetailShowsTheIssueAndDeletesIt() {
        Activity a = open(com.evlenor.guanjia.patrol.eventdetail.PatrolEventDetailActivity.class,
                route(ARouter.getInstance().build("/patrol/eventDetail").withLong("id", ownIssue()).withString("title", "问题").withBoolean("canDelete", true)));
        assertTrue(shown(a), shown(a).contains("5栋门口绿化带有垃圾堆放"));
        a.findViewById(com.evlenor.guanjia.R.id.deleteButton).performClick();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "删除");
        Host.idle();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确定");
        Host.idle();
        assertEquals(1, Host.server().store().find("patrols", "id", "7001").getAsJsonArray("orderVos").size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void walkResultShowsItsRecords() {
        Activity a = open(com.evlenor.guanjia.patrol.result.PatrolResultActivity.class,
                route(ARouter.getInstance().build("/patrol/detail").withString("msgId", "7001")));
        assertTrue(shown(a), shown(a).contains("5栋门口绿化带有垃圾堆放"));
    }

    @Test
    public void aRunningWalkIsTrackedAndItsPanelFloatsOnScreens() {
        // A walk this account began earlier (on this phone before a restart) runs on the backend.
        JsonObject walk = Host.server().store().find("patrols", "id", "7001").deepCopy();
        walk.addProperty("id", Host.server().store().nextId());
        walk.addProperty("isEnd", 0);
        walk.addProperty("startDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        Host.server().store().upsert("patrols", "id", walk);
        com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider patrol = com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider();
        try {
            patrol.showPatrolPanel();
            for (int i = 0; i < 20 && !patrol.isPatroling(); i++) Host.idle();
            assertTrue(patrol.isPatroling());
            Intent tracking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(com.evlenor.guanjia.patrol.manager.PatrolService.class.getName(), tracking.getComponent().getClassName());
            Activity screen = open(com.evlenor.guanjia.module.house.precinct.PrecinctActivity.class,
                    route(ARouter.getInstance().build("/house/choose").withString("showPatrolMenu", "true")));
            assertNotNull(screen.findViewById(com.evlenor.guanjia.R.id.reportItem));
        } finally {
            patrol.stop();
            Host.server().store().remove("patrols", "id", walk.get("id").getAsString());
        }
        assertFalse(patrol.isPatroling());
    }

    @Test
    public void aRunningWalkPausesAndContinuesFromTheMap() {
        JsonObject walk = Host.server().store().find("patrols", "id", "7001").deepCopy();
        walk.addProperty("id", Host.server().store().nextId());
        walk.addProperty("isEnd", 0);
        walk.addProperty("startDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        walk.addProperty("stopTimeLong", 0);
        Host.server().store().upsert("patrols", "id", walk);
        com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider patrol = com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider();
        org.robolectric.android.controller.ActivityController<PatrolActivity> screen = null;
        try {
            Intent started = route(ARouter.getInstance().build("/patrol/main"));
            screen = Robolectric.buildActivity(PatrolActivity.class, started).setup();
            for (int i = 0; i < 3; i++) Host.idle();
            PatrolActivity a = screen.get();
            a.findViewById(com.evlenor.guanjia.patrol.R.id.suspend_button).performClick();
            clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确认");
            for (int i = 0; i < 3 && running().get("stopTimeLong").getAsLong() == 0; i++) Host.idle();
            assertTrue(running().get("stopTimeLong").getAsLong() > 0);
            a.findViewById(com.evlenor.guanjia.patrol.R.id.continue_button).performClick();
            for (int i = 0; i < 3 && running().get("stopTimeLong").getAsLong() != 0; i++) Host.idle();
            assertEquals(0, running().get("stopTimeLong").getAsLong());
        } finally {
            // The map screen leaves with the walk ended here, as the other tests expect none.
            if (screen != null) screen.pause().stop().destroy();
            patrol.stop();
            Host.server().store().remove("patrols", "id", walk.get("id").getAsString());
        }
    }
}
