/*
 * Tests the patrol walk: starting, tracking, pausing, ending, remarks and issues, and the result
 * and summary pages. setUp grants the location, background location, activity recognition and
 * camera permissions, turns GPS on and reports a first fix. Helpers seed walks in the backend
 * store by copying walk 7001 (runningWalk, ownIssue, startPoint), and running() finds the
 * account's unfinished walk there. Others simulate fixes (walkTo) and reach screens by router
 * intents or taps (route, open, fromHomeMenu, pastScenes). Timers run by moving the main looper's
 * clock with ShadowLooper.idleMainLooper. Most tests stop the patrol provider in finally, and the
 * ones that seed walks directly afterwards also remove them, so no walk stays running for the next
 * test.
 */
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
        // Grants the location permissions LocationUtils asks for, then the background location,
        // activity recognition and camera ones.
        shadowOf(app).grantPermissions(LocationUtils.getPermissions());
        shadowOf(app).grantPermissions("android.permission.ACCESS_BACKGROUND_LOCATION",
                "android.permission.ACTIVITY_RECOGNITION", "android.permission.CAMERA");
        // With the GPS provider enabled, the first fix at 23.1291, 113.2644 is the start point
        // every test assumes.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        walkTo(23.1291, 113.2644);
    }

    /** The device reports a GPS fix (Robolectric's location manager). */
    static void walkTo(double lat, double lng) {
        // A 5 m accuracy stands for a good GPS fix; the coarse-fix case passes its own value.
        walkTo(lat, lng, 5);
    }

    static void walkTo(double lat, double lng, float accuracy) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAccuracy(accuracy);
        // Stamped with the current time, so the fix reads as fresh.
        here.setTime(System.currentTimeMillis());
        // Robolectric's location manager hands the fix to its registered listeners and keeps it as
        // the last known location.
        shadowOf(lm).simulateLocation(here);
    }

    /** The screen a route opens, built from the intent the router started. */
    static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, started).setup().get();
        // Three idles, more than the P05 helper's one, give chained replies time to reach the
        // screen.
        for (int i = 0; i < 3; i++) Host.idle();
        return a;
    }

    static Intent route(com.alibaba.android.arouter.facade.Postcard card) {
        card.navigation(RuntimeEnvironment.getApplication());
        Host.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static JsonObject running() {
        // Returns the first stored walk of account 1001 with isEnd 0; null means it has none
        // running, which tests read as the walk having ended.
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
        // The loop above climbed from the matched text to its first clickable ancestor.
        v.performClick();
    }

    /** A copy of the seeded walk's issue under a new id and text (the backend stand-in is shared by all tests). */
    static long ownIssue() {
        JsonObject walk = Host.server().store().find("patrols", "id", "7001");
        // deepCopy leaves the seeded walk's first issue unchanged; the copy gets a fresh id from
        // nextId, and its text "问题" plus that id makes its row unique to this test.
        JsonObject issue = walk.getAsJsonArray("orderVos").get(0).getAsJsonObject().deepCopy();
        long id = Host.server().store().nextId();
        issue.addProperty("id", id);
        issue.addProperty("orderMsg", "问题" + id);
        // The route carries the new eventId and canDelete=true, so the detail page offers
        // deletion.
        issue.addProperty("route", "eva://router.example/patrol/eventDetail?eventId=" + id + "&canDelete=true");
        walk.getAsJsonArray("orderVos").add(issue);
        // upsert by id writes walk 7001 back with one more issue in orderVos.
        Host.server().store().upsert("patrols", "id", walk);
        return id;
    }

    /** Taps the row of a list that shows this text. */
    static void tapRow(Activity a, String text) {
        android.view.View v = com.evlenor.guanjia.p05.P05PrecinctTest.withText(a.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        Host.tap(v);
    }

    static String shown(Activity a) {
        return com.evlenor.guanjia.p05.P05PrecinctTest.shown(a);
    }

    /** A walk this account began on the backend minutesAgo (on this phone, before a restart). */
    static JsonObject runningWalk(int minutesAgo) {
        JsonObject walk = Host.server().store().find("patrols", "id", "7001").deepCopy();
        // The copy gets a fresh id and isEnd 0, so running() finds it.
        walk.addProperty("id", Host.server().store().nextId());
        walk.addProperty("isEnd", 0);
        // startDate lies minutesAgo before now, and timeLong holds the same span in ms: for 40
        // minutes that is 2,400,000 ms, which the timer shows as 00:40.
        walk.addProperty("startDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - minutesAgo * 60000L)));
        walk.addProperty("stopTimeLong", 0);
        walk.addProperty("timeLong", minutesAgo * 60000L);
        // Distance and meters start at zero; the walk's length comes only from the fixes the test
        // reports.
        walk.addProperty("distance", 0);
        walk.addProperty("meters", 0);
        Host.server().store().upsert("patrols", "id", walk);
        return walk;
    }

    /** The tracking service the app asked the system to start, or null. */
    static Intent patrolService() {
        Intent found = null;
        // Scans every service start and keeps the last one, so a restart of the tracking service
        // wins.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (com.evlenor.guanjia.patrol.manager.PatrolService.class.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** The walking map, opened as a user does: main screen, home menu 巡检. */
    static PatrolActivity fromHomeMenu() {
        com.evlenor.guanjia.module.main.MainActivity main = com.evlenor.guanjia.p02.P02Host.main();
        java.util.List<android.view.View> entries = new java.util.ArrayList<>();
        // Gathers every shown view with that text; a tap that starts anything other than the
        // walking map moves on to the next one.
        collect(main.getWindow().getDecorView(), "巡检", entries);
        for (android.view.View v : entries) {
            while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
            // A match with no clickable ancestor is skipped.
            if (!v.isClickable()) continue;
            Host.tap(v);
            // Each tap's started intent is consumed here, so an intent that does not start the map
            // is dropped.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && PatrolActivity.class.getName().equals(started.getComponent().getClassName())) {
                return open(PatrolActivity.class, started);
            }
        }
        throw new AssertionError("no 巡检 entry on the home tab");
    }

    private static void collect(android.view.View v, String text, java.util.List<android.view.View> into) {
        // isShown requires the view and all its ancestors to be visible.
        if (!v.isShown()) return;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) into.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), text, into);
        }
    }

    @Test
    public void aWalkStartsAtTheDeviceFixAndRecordsItsSteps() {
        PatrolActivity a = fromHomeMenu();
        String s = shown(a);
        assertTrue(s, s.contains("翠湖花园") && s.contains("消防通道巡查") && s.contains("1860"));
        try {
            // Today's tasks: a done task's status is told apart from a waiting one's by its colour.
            androidx.recyclerview.widget.RecyclerView today = a.findViewById(com.evlenor.guanjia.patrol.R.id.today_task_recycler_view);
            // Row 0 is done and row 1 waiting, so their status texts must differ in colour.
            assertNotEquals(status(today, 0, com.evlenor.guanjia.patrol.R.id.status_text), status(today, 1, com.evlenor.guanjia.patrol.R.id.status_text));
            // 选择 beside the project opens the list of projects, the current one marked; a tap on
            // it keeps it and closes the list.
            Host.tap(a.findViewById(com.evlenor.guanjia.patrol.R.id.project_arrow));
            android.view.ViewGroup precincts = a.findViewById(com.evlenor.guanjia.patrol.R.id.precinct_recyclerview);
            assertTrue(precincts.isShown());
            android.view.View current = precincts.getChildAt(0);
            android.view.View mark = current.findViewById(com.evlenor.guanjia.patrol.R.id.select_img);
            // A positive width shows the mark is really laid out, not only visible.
            assertTrue(mark.isShown() && mark.getWidth() > 0);
            Host.tap(current);
            // Runs the main-looper work due within the next second, so the list's delayed close
            // has taken effect before it is checked.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertFalse(precincts.isShown());
            // A coarse fix (150 m, signal icon still normal) starts the walk too.
            walkTo(23.1291, 113.2644, 150);
            Host.tap(a.findViewById(com.evlenor.guanjia.patrol.R.id.start_button));
            // Up to five idles wait for the started walk to appear in the store.
            for (int i = 0; i < 5 && running() == null; i++) Host.idle();
            // The app itself takes the walk up at once: walking panel, tracking service.
            assertTrue(com.evlenor.guanjia.patrol.manager.PatrolManager.getInstance().isPatroling());
            assertEquals(android.view.View.VISIBLE, a.findViewById(com.evlenor.guanjia.patrol.R.id.suspend_button).getVisibility());
            assertTrue(a.findViewById(com.evlenor.guanjia.patrol.R.id.end_button).isShown());
            Intent service = patrolService();
            assertNotNull(service);
            // The system creates the tracking service the walk asked for.
            Robolectric.buildService(com.evlenor.guanjia.patrol.manager.PatrolService.class, service).create();
            Host.idle();
            // The walk's first stored position is typed as the start and lies at the setUp fix's
            // latitude.
            JsonObject start = running().getAsJsonArray("positionVos").get(0).getAsJsonObject();
            assertEquals("position_type_start", start.get("type").getAsString());
            assertEquals(23.1291, start.get("latitude").getAsDouble(), 1e-6);
            // The device moves 22 m north; the tracking's next fix (every 5 s) is a step of the walk.
            walkTo(23.1293, 113.2644);
            // Six seconds passes the 5 s tracking interval once, so exactly one new fix is taken.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
            Host.idle();
            java.util.List<com.amap.api.maps.model.LatLng> steps = com.evlenor.guanjia.patrol.manager.PatrolManager.getInstance().getLatLngs();
            assertEquals(23.1293, steps.get(steps.size() - 1).latitude, 1e-6);
            // The upload (every 30 s) sends the step; the track holds it once.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
            for (int i = 0; i < 3; i++) Host.idle();
            // Both the store and the in-memory track hold two points, the start and the step, so
            // the upload did not add the step twice.
            assertEquals(2, running().getAsJsonArray("positionVos").size());
            assertEquals(2, com.evlenor.guanjia.patrol.manager.PatrolManager.getInstance().getLatLngs().size());
        } finally {
            com.evlenor.guanjia.p02.P02Host.closeAll();
            // Stopping the patrol provider ends the walk in the app, so the next test does not
            // find one running.
            com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider().stop();
        }
    }

    @Test
    public void endingAWalkSendsItsEndFixAndOpensItsResult() {
        // A 10-minute walk is over the 5-minute minimum, so ending it goes straight to the end
        // confirmation.
        JsonObject walk = runningWalk(10);
        startPoint(walk);
        PatrolActivity a = open(PatrolActivity.class, route(ARouter.getInstance().build("/patrol/main")));
        // The end fix lies 0.0004° north (about 44 m) and 0.0002° east (about 20 m at this
        // latitude) of the start, about 49 m, which the result shows as 0.05 km.
        walkTo(23.1295, 113.2646);
        // The end button is held down until its ring fills (1.5 s).
        a.findViewById(com.evlenor.guanjia.patrol.R.id.end_button).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Two seconds passes the 1.5 s hold, so the end flow begins.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Two of the project's three sub-tasks are open: the app asks first.
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确认结束");
        // Loops until running() finds no open walk, at most five rounds.
        for (int i = 0; i < 5 && running() != null; i++) {
            Host.idle();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        JsonObject ended = Host.server().store().find("patrols", "id", walk.get("id").getAsString());
        assertEquals(1, ended.get("isEnd").getAsInt());
        com.google.gson.JsonArray points = ended.getAsJsonArray("positionVos");
        JsonObject end = points.get(points.size() - 1).getAsJsonObject();
        assertEquals("position_type_end", end.get("type").getAsString());
        assertEquals(23.1295, end.get("latitude").getAsDouble(), 1e-6);
        // The result page is the next screen the app started after the walk ended.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = open(com.evlenor.guanjia.patrol.result.PatrolResultActivity.class, result);
        // 49 m from the start point, shown as 巡查公里.
        assertEquals("0.05", ((android.widget.TextView) page.findViewById(com.evlenor.guanjia.patrol.R.id.distance_text)).getText().toString());
    }

    @Test
    public void theMapFollowsTheDeviceAndEndingFarFromTheTrackAsksFirst() {
        JsonObject walk = runningWalk(10);
        startPoint(walk);
        // The device moves far from the stored start before the map opens.
        walkTo(23.2000, 113.2644);
        PatrolActivity a = open(PatrolActivity.class, route(ARouter.getInstance().build("/patrol/main")));
        try {
            com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) a.findViewById(com.evlenor.guanjia.patrol.R.id.map_view)).getMap();
            // reLocation moves the camera to the device's current fix, so the camera's latitude is
            // 23.2000.
            Host.tap(a.findViewById(com.evlenor.guanjia.patrol.R.id.reLocation));
            assertEquals(23.2000, map.getCameraPosition().target.latitude, 1e-6);
            a.findViewById(com.evlenor.guanjia.patrol.R.id.end_button).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确认结束");
            // The end fix lies 0.0709° of latitude from the last stored point; at about 111.2 km
            // per degree that is about 7.88 km, the distance the dialog states.
            for (int i = 0; i < 3; i++) Host.idle();
            String asked = com.evlenor.guanjia.p05.P05PrecinctTest.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(asked, asked.contains("您的终点离上一个定位相距7.88公里"));
            // The far-end dialog waits for an answer, so the walk is still running in the store.
            assertNotNull(running());
        } finally {
            com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider().stop();
        }
    }

    @Test
    public void aLongWalkKeepsItsTimeOnReturningAndRemindsToEndOnce() {
        JsonObject walk = runningWalk(40);
        // tasks keeps the original task object for restoring in finally; done is a copy with every
        // sub-task set to status 1.
        JsonObject tasks = Host.server().store().object("patrolTasks");
        JsonObject done = tasks.deepCopy();
        for (JsonElement t : done.getAsJsonArray("sub")) t.getAsJsonObject().addProperty("status", 1);
        Host.server().store().put("patrolTasks", done);
        org.robolectric.android.controller.ActivityController<PatrolActivity> screen = null;
        try {
            // Built through the controller, so the screen can be paused, stopped and restarted
            // below.
            screen = Robolectric.buildActivity(PatrolActivity.class, route(ARouter.getInstance().build("/patrol/main"))).setup();
            for (int i = 0; i < 3; i++) Host.idle();
            // A 40-minute walk whose sub-tasks are all done shows the end reminder once when the
            // map opens.
            assertEquals(1, reminders());
            clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "好的");
            // Leaving the map during the walk and coming back: its time goes on from the backend's.
            screen.pause().stop();
            Host.idle();
            screen.restart().start().resume();
            for (int i = 0; i < 3; i++) Host.idle();
            String time = ((android.widget.TextView) screen.get().findViewById(com.evlenor.guanjia.patrol.R.id.timeValue)).getText().toString();
            // Only the hour and minute are fixed; the seconds depend on how long the test took.
            assertTrue(time, time.startsWith("00:40:"));
            // Still one: coming back does not show the reminder again.
            assertEquals(1, reminders());
        } finally {
            if (screen != null) screen.pause().stop().destroy();
            com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider().stop();
            // Puts the original tasks back and removes the seeded walk, so later tests see neither
            // change.
            Host.server().store().put("patrolTasks", tasks);
            Host.server().store().remove("patrols", "id", walk.get("id").getAsString());
        }
    }

    /** The walk's track begins at the setUp's fix, just now. */
    static void startPoint(JsonObject walk) {
        JsonObject start = new JsonObject();
        start.addProperty("type", "position_type_start");
        start.addProperty("latitude", 23.1291);
        start.addProperty("longitude", 113.2644);
        // created is stamped now, so the start point reads as fresh.
        start.addProperty("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        walk.getAsJsonArray("positionVos").add(start);
        Host.server().store().upsert("patrols", "id", walk);
    }

    /** How many end reminders the app has shown. */
    static int reminders() {
        // Counts over every dialog Robolectric recorded as shown in this test, dismissed ones
        // included, so a repeated reminder would raise the count.
        int n = 0;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (com.evlenor.guanjia.p05.P05PrecinctTest.shown(d.getWindow().getDecorView()).contains("本次走动时长已达标")) n++;
        }
        return n;
    }

    @Test
    public void aWalkUnderFiveMinutesAsksBeforeEnding() {
        // A 1-minute walk is under the 5-minute minimum, so ending it asks first.
        runningWalk(1);
        PatrolActivity a = open(PatrolActivity.class, route(ARouter.getInstance().build("/patrol/main")));
        try {
            a.findViewById(com.evlenor.guanjia.patrol.R.id.end_button).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            String text = com.evlenor.guanjia.p05.P05PrecinctTest.shown(ask.getWindow().getDecorView());
            assertTrue(text, text.contains("未超过5分钟"));
            // Cancelling leaves the walk running.
            clickText(ask, "取消");
            Host.idle();
            assertNotNull(running());
            // Ended anyway (the finger lifted and held down again): not kept, as the app said.
            a.findViewById(com.evlenor.guanjia.patrol.R.id.end_button).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
            a.findViewById(com.evlenor.guanjia.patrol.R.id.end_button).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确认结束");
            // Loops until the map screen finishes, at most five rounds.
            for (int i = 0; i < 5 && !a.isFinishing(); i++) {
                Host.idle();
                org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            }
            assertNull(running());
            // The walk was ended without being kept, and the toast says so.
            assertEquals("未超过5分钟，走动无效", com.evlenor.guanjia.p05.P05PrecinctTest.toast());
        } finally {
            com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider().stop();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRemarkOnTheWalkCarriesTheDeviceFixAndJoinsItsList() {
        JsonObject walk = runningWalk(10);
        PatrolActivity map = open(PatrolActivity.class, route(ARouter.getInstance().build("/patrol/main")));
        try {
            Host.tap(map.findViewById(com.evlenor.guanjia.patrol.R.id.remark_item));
            Activity a = open(com.evlenor.guanjia.patrol.eventadd.PatrolEventAddActivity.class, shadowOf(map).getNextStartedActivity());
            // The fix moves after the add screen opens and before submitting; the stored remark
            // carries the new latitude.
            walkTo(23.1297, 113.2650);
            ((android.widget.EditText) a.findViewById(com.evlenor.guanjia.patrol.R.id.content_edit)).setText("3栋路灯不亮");
            Host.tap(a.findViewById(com.evlenor.guanjia.patrol.R.id.submit_text));
            // Idles until the add screen finishes after its upload, at most five rounds.
            for (int i = 0; i < 5 && !a.isFinishing(); i++) Host.idle();
            com.google.gson.JsonArray events = Host.server().store().find("patrols", "id", walk.get("id").getAsString()).getAsJsonArray("orderVos");
            JsonObject remark = events.get(events.size() - 1).getAsJsonObject();
            assertEquals(23.1297, remark.get("latitude").getAsDouble(), 1e-6);
            assertTrue(a.isFinishing());
            // The walk's detail list (from the map) holds it.
            Host.tap(map.findViewById(com.evlenor.guanjia.patrol.R.id.patrol_more_record));
            Activity list = open(com.evlenor.guanjia.patrol.eventlist.PatrolEventListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertTrue(shown(list), shown(list).contains("3栋路灯不亮"));
            // the walk's menu floats over the list on a panel inside the screen
            android.view.View menu = (android.view.View) list.findViewById(com.evlenor.guanjia.R.id.reportItem).getParent().getParent();
            // The panel is shown, has a background, and its right edge stays inside the screen's
            // width.
            assertTrue(menu.isShown() && menu.getBackground() != null && menu.getRight() <= list.getWindow().getDecorView().getWidth());
            // Its row opens the remark's detail.
            tapRow(list, "3栋路灯不亮");
            Activity detail = open(com.evlenor.guanjia.patrol.eventdetail.PatrolEventDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertTrue(shown(detail), shown(detail).contains("3栋路灯不亮"));
        } finally {
            com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider().stop();
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRemarkPhotoIsCompressedWhileTheScreenStaysFree() throws Exception {
        JsonObject walk = runningWalk(10);
        PatrolActivity map = open(PatrolActivity.class, route(ARouter.getInstance().build("/patrol/main")));
        try {
            Host.tap(map.findViewById(com.evlenor.guanjia.patrol.R.id.remark_item));
            Activity a = open(com.evlenor.guanjia.patrol.eventadd.PatrolEventAddActivity.class, shadowOf(map).getNextStartedActivity());
            // A camera-sized photo (well over the 100 KB that is sent as it is), from the album.
            android.graphics.Bitmap big = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888);
            // Random pixels, seeded with 7 for repeatable runs, keep the JPEG large, well over 100
            // KB.
            int[] pixels = new java.util.Random(7).ints(800 * 600).toArray();
            big.setPixels(pixels, 0, 800, 0, 0, 800, 600);
            java.io.File photo = new java.io.File(a.getCacheDir(), "manhole.jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                big.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, out);
            }
            // The first cell of image_list is the add slot that opens the picture picker.
            Host.tap(((androidx.recyclerview.widget.RecyclerView) a.findViewById(com.evlenor.guanjia.patrol.R.id.image_list)).getChildAt(0));
            com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
            picked.setPath(photo.getPath());
            picked.setRealPath(photo.getPath());
            // Calls the picker library's static result listener directly with the file, as though
            // the album had returned it.
            com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(picked));
            Host.idle();
            ((android.widget.EditText) a.findViewById(com.evlenor.guanjia.patrol.R.id.content_edit)).setText("3栋井盖破损");
            // The tap, with the screen's thread left alone: the photo is compressed all the same.
            java.io.File pictures = a.getExternalFilesDir("Pictures");
            // performClick does not idle the main looper afterwards, so the file can only appear
            // if compression runs off the main thread.
            a.findViewById(com.evlenor.guanjia.patrol.R.id.submit_text).performClick();
            // Polls up to 200 times at 25 ms, about 5 s, for the compressed file.
            for (int i = 0; i < 200 && (pictures.list() == null || pictures.list().length == 0); i++) Thread.sleep(25);
            assertTrue(pictures.list() != null && pictures.list().length == 1);
            for (int i = 0; i < 5 && !a.isFinishing(); i++) Host.idle();
            assertTrue(a.isFinishing());
            com.google.gson.JsonArray events = Host.server().store().find("patrols", "id", walk.get("id").getAsString()).getAsJsonArray("orderVos");
            // The stored remark carries exactly one image.
            assertEquals(1, events.get(events.size() - 1).getAsJsonObject().getAsJsonArray("images").size());
        } finally {
            com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider().stop();
        }
    }

    @Test
    public void aRemarkWithoutTextOrLocationIsRefused() {
        // Opened straight by route with the ACTION_REMARK action, outside any walk.
        Activity a = open(com.evlenor.guanjia.patrol.eventadd.PatrolEventAddActivity.class,
                route(ARouter.getInstance().build("/patrol/eventAdd").withString("action", "ACTION_REMARK")));
        Host.tap(a.findViewById(com.evlenor.guanjia.patrol.R.id.submit_text));
        // Empty content is refused first.
        assertEquals("内容不能为空", com.evlenor.guanjia.p05.P05PrecinctTest.toast());
        // With the phone's location service off the remark cannot be placed, and the app says why.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With both GPS and network providers off, no fix can be had.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ((android.widget.EditText) a.findViewById(com.evlenor.guanjia.patrol.R.id.content_edit)).setText("3栋路灯不亮");
        // Runs the main-looper work due within two seconds before submitting again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Host.tap(a.findViewById(com.evlenor.guanjia.patrol.R.id.submit_text));
        Host.idle();
        assertEquals("定位服务没有开启，请在设置中打开定位服务开关", com.evlenor.guanjia.p05.P05PrecinctTest.toast());
        // The screen stays open after the location refusal.
        assertFalse(a.isFinishing());
    }

    @Test
    public void theEventPagesOpenByTheirBareRoutes() {
        // Both routes are opened without extras and must still show their screens.
        Activity a = open(com.evlenor.guanjia.patrol.eventadd.PatrolEventAddActivity.class,
                route(ARouter.getInstance().build("/patrol/eventAdd")));
        assertTrue(a.findViewById(com.evlenor.guanjia.patrol.R.id.submit_text).isShown());
        Activity d = open(com.evlenor.guanjia.patrol.eventadd.PatrolEventAddDialogActivity.class,
                route(ARouter.getInstance().build("/patrol/eventAddDialog")));
        assertFalse(d.isFinishing());
    }

    @Test
    public void eventDetailShowsTheIssueAndDeletesIt() {
        // ownIssue adds a second issue to walk 7001; deleting it leaves one.
        long id = ownIssue();
        Activity result = open(com.evlenor.guanjia.patrol.result.PatrolResultActivity.class,
                route(ARouter.getInstance().build("/patrol/detail").withString("msgId", "7001")));
        assertTrue(shown(result), shown(result).contains("问题" + id));
        tapRow(result, "问题" + id);
        Activity a = open(com.evlenor.guanjia.patrol.eventdetail.PatrolEventDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shown(a), shown(a).contains("问题" + id));
        a.findViewById(com.evlenor.guanjia.R.id.deleteButton).performClick();
        // The delete button opens a menu with "删除", then a confirm dialog with "确定".
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "删除");
        Host.idle();
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确定");
        Host.idle();
        assertEquals(1, Host.server().store().find("patrols", "id", "7001").getAsJsonArray("orderVos").size());
        assertTrue(a.isFinishing());
    }

    /** The next screen started, past the guide scenes shown over the walking map once per user. */
    static Intent pastScenes() {
        Intent next;
        // Skips guide scene screens from the scene package; null means nothing more was started.
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent().getClassName().startsWith("com.evlenor.guanjia.scene."));
        return next;
    }

    /** The colour of a list row's status text. */
    static int status(androidx.recyclerview.widget.RecyclerView list, int row, int id) {
        // Reads the current text colour of that view in the given list row.
        return ((android.widget.TextView) list.getChildAt(row).findViewById(id)).getCurrentTextColor();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTaskDoneTodayOpensTheDaySummary() {
        // By taps: the walking map's sub-task list; its done row opens today's summary through the task proxy.
        JsonObject walk = runningWalk(0);
        try {
            PatrolActivity map = fromHomeMenu();
            androidx.recyclerview.widget.RecyclerView subTasks = map.findViewById(com.evlenor.guanjia.patrol.R.id.sub_task_recyclerView);
            // The list comes open: its toggle offers 收起, its rows clear the 定位 control, done and waiting told apart.
            assertTrue(subTasks.isShown());
            assertEquals("收起", ((android.widget.TextView) map.findViewById(com.evlenor.guanjia.patrol.R.id.sub_task_expand)).getText().toString());
            int[] list = new int[2], locate = new int[2];
            subTasks.getLocationOnScreen(list);
            map.findViewById(com.evlenor.guanjia.patrol.R.id.reLocation).getLocationOnScreen(locate);
            // The list's bottom must not pass the top of the locate control; the failure message
            // gives both positions.
            assertTrue(list[1] + subTasks.getHeight() + " > " + locate[1], list[1] + subTasks.getHeight() <= locate[1]);
            assertNotEquals(status(subTasks, 0, com.evlenor.guanjia.patrol.R.id.status_button), status(subTasks, 1, com.evlenor.guanjia.patrol.R.id.status_button));
            Host.tap(subTasks.getChildAt(0));
            // The done row starts the task proxy, which forwards to the day summary, with guide
            // scenes skipped before each.
            Activity proxy = open(com.evlenor.guanjia.patrol.PatrolTaskProxyActivity.class, pastScenes());
            Activity today = open(com.evlenor.guanjia.patrol.complete.PatrolCompleteActivity.class, pastScenes());
            // The summary opens on today's date, formatted yyyy-MM-dd.
            assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                    ((android.widget.TextView) today.findViewById(com.evlenor.guanjia.patrol.R.id.date_value)).getText().toString());
            // 日期 opens the calendar; its close shape carries its word and closes it.
            Host.tap(today.findViewById(com.evlenor.guanjia.patrol.R.id.date_item));
            android.app.Dialog calendar = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.view.View close = calendar.findViewById(com.evlenor.guanjia.R.id.close);
            // The close shape's parent holds its label as its third child.
            assertEquals("关闭", ((android.widget.TextView) ((android.view.ViewGroup) close.getParent()).getChildAt(2)).getText().toString());
            // each week-day name stands over its own column of days
            android.view.View monday = com.evlenor.guanjia.p05.P05PrecinctTest.withText(calendar.getWindow().getDecorView(), "一");
            // Each week-day name is one seventh of the calendar's width; the 1 px tolerance covers
            // the integer division.
            assertEquals(calendar.findViewById(com.evlenor.guanjia.R.id.calendar).getWidth() / 7, monday.getWidth(), 1);
            Host.tap(close);
            assertFalse(calendar.isShowing());
        } finally {
            // Closes screens, stops the walk and removes the seeded walk before the direct route
            // below.
            com.evlenor.guanjia.p02.P02Host.closeAll();
            com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider().stop();
            Host.server().store().remove("patrols", "id", walk.get("id").getAsString());
        }
        // Routes straight to the task proxy with status 2 and a fixed day; that day's summary
        // shows its stored distance and time.
        ARouter.getInstance().build("/patrol/taskProxy").withInt("status", 2).withString("date", "2026-12-14").navigation(RuntimeEnvironment.getApplication());
        Host.idle();
        open(com.evlenor.guanjia.patrol.PatrolTaskProxyActivity.class, pastScenes());
        Activity a = open(com.evlenor.guanjia.patrol.complete.PatrolCompleteActivity.class, pastScenes());
        assertTrue(shown(a), shown(a).contains("1.86") && shown(a).contains("00:42:10"));
    }

    @Test
    public void walkResultShowsItsRecords() {
        Activity a = open(com.evlenor.guanjia.patrol.result.PatrolResultActivity.class,
                route(ARouter.getInstance().build("/patrol/detail").withString("msgId", "7001")));
        assertTrue(shown(a), shown(a).contains("5栋门口绿化带有垃圾堆放"));
    }

    @Test
    public void aRunningWalkIsTrackedAndItsPanelFloatsOnScreens() {
        JsonObject walk = runningWalk(0);
        com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider patrol = com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider();
        try {
            // showPatrolPanel takes up the running walk from the store; up to 20 idles wait until
            // the app reports patrolling.
            patrol.showPatrolPanel();
            for (int i = 0; i < 20 && !patrol.isPatroling(); i++) Host.idle();
            assertTrue(patrol.isPatroling());
            // Taking the walk up starts the tracking service, which is the next service started.
            Intent tracking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(com.evlenor.guanjia.patrol.manager.PatrolService.class.getName(), tracking.getComponent().getClassName());
            Activity screen = open(com.evlenor.guanjia.module.house.precinct.PrecinctActivity.class,
                    route(ARouter.getInstance().build("/house/choose").withString("showPatrolMenu", "true")));
            assertNotNull(screen.findViewById(com.evlenor.guanjia.R.id.reportItem));
            // An issue noted from the panel is placed at the device's fix.
            screen.findViewById(com.evlenor.guanjia.R.id.questionItem).performClick();
            Host.idle();
            Activity add = open(com.evlenor.guanjia.patrol.eventadd.PatrolEventAddDialogActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            ((android.widget.EditText) add.findViewById(com.evlenor.guanjia.patrol.R.id.content_edit)).setText("2栋电梯异响");
            Host.tap(add.findViewById(com.evlenor.guanjia.patrol.R.id.submit_text));
            for (int i = 0; i < 5 && !add.isFinishing(); i++) Host.idle();
            com.google.gson.JsonArray events = running().getAsJsonArray("orderVos");
            JsonObject issue = events.get(events.size() - 1).getAsJsonObject();
            assertEquals("2栋电梯异响", issue.get("orderMsg").getAsString());
            // The issue sits at the setUp fix's latitude, since no other fix was reported in this
            // test.
            assertEquals(23.1291, issue.get("latitude").getAsDouble(), 1e-6);
        } finally {
            patrol.stop();
        }
        // Stopping the provider in finally leaves the app not patrolling.
        assertFalse(patrol.isPatroling());
    }

    @Test
    public void aRunningWalkPausesAndContinuesFromTheMap() {
        JsonObject walk = runningWalk(0);
        com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider patrol = com.evlenor.guanjia.route.ProviderRouter.getPatrolProvider();
        org.robolectric.android.controller.ActivityController<PatrolActivity> screen = null;
        try {
            Intent started = route(ARouter.getInstance().build("/patrol/main"));
            screen = Robolectric.buildActivity(PatrolActivity.class, started).setup();
            for (int i = 0; i < 3; i++) Host.idle();
            PatrolActivity a = screen.get();
            com.evlenor.guanjia.patrol.manager.PatrolManager walking = com.evlenor.guanjia.patrol.manager.PatrolManager.getInstance();
            Host.tap(a.findViewById(com.evlenor.guanjia.patrol.R.id.suspend_button));
            // Pausing asks for confirmation first.
            clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确认");
            // Up to three idles wait for the pause to take effect.
            for (int i = 0; i < 3 && !walking.isSuspend(); i++) Host.idle();
            // Paused: continue offered, the tracking service stopped.
            assertTrue(walking.isSuspend());
            assertTrue(a.findViewById(com.evlenor.guanjia.patrol.R.id.continue_button).isShown());
            assertFalse(a.findViewById(com.evlenor.guanjia.patrol.R.id.suspend_button).isShown());
            // The pause stopped a service, which the application's shadow recorded.
            assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
            Host.tap(a.findViewById(com.evlenor.guanjia.patrol.R.id.continue_button));
            // Up to three idles wait for the walk to resume.
            for (int i = 0; i < 3 && walking.isSuspend(); i++) Host.idle();
            assertFalse(walking.isSuspend());
            assertTrue(a.findViewById(com.evlenor.guanjia.patrol.R.id.suspend_button).isShown());
        } finally {
            // The map screen leaves with the walk ended here, as the other tests expect none.
            if (screen != null) screen.pause().stop().destroy();
            // Stops the walk and removes the seeded record, so neither reaches the next test.
            patrol.stop();
            Host.server().store().remove("patrols", "id", walk.get("id").getAsString());
        }
    }
}
