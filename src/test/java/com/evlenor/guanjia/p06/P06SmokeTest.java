package com.evlenor.guanjia.p06;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class P06SmokeTest {
    @Before
    public void setUp() {
        Host.server();
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.evlenor.guanjia.corelib.location.LocationUtils.getPermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_BACKGROUND_LOCATION","android.permission.ACTIVITY_RECOGNITION","android.permission.CAMERA");
    }

    static Intent started(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        Host.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(ind + v.getClass().getSimpleName() + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)") + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @SuppressWarnings("unchecked")
    static Activity run(Intent i) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        Host.idle();
        dump(a.getWindow().getDecorView(), "");
        return a;
    }

    @Test public void main() throws Exception { run(started("/patrol/main")); }
    @Test public void eventAdd() throws Exception { ARouter.getInstance().build("/patrol/eventAdd").withString("action","ACTION_REMARK").navigation(RuntimeEnvironment.getApplication()); Host.idle(); run(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); }
    @Test public void eventAddDialog() throws Exception { ARouter.getInstance().build("/patrol/eventAddDialog").withString("action","ACTION_ISSUE").navigation(RuntimeEnvironment.getApplication()); Host.idle(); run(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); }
    @Test public void eventDetail() throws Exception { run(started("/patrol/eventDetail")); }
    @Test public void complete() throws Exception { run(started("/patrol/complete")); }
    @Test public void detail() throws Exception { ARouter.getInstance().build("/patrol/detail").withString("msgId","1").navigation(RuntimeEnvironment.getApplication()); Host.idle(); run(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); }
    @Test public void taskProxy() throws Exception { run(started("/patrol/taskProxy")); }
    @Test public void eventList() throws Exception { run(new Intent(RuntimeEnvironment.getApplication(), com.evlenor.guanjia.patrol.eventlist.PatrolEventListActivity.class)); }
    @Test public void record() throws Exception { run(new Intent(RuntimeEnvironment.getApplication(), com.evlenor.guanjia.patrol.record.PatrolRecordActivity.class)); }
}

