package com.evlenor.guanjia.p05;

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
public class P05SmokeTest {
    @Before
    public void setUp() {
        Host.server();
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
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

    @Test public void precinct() throws Exception { run(started("/house/choose")); }
    @Test public void buildingHouses() throws Exception { run(started("/house/buildinghouses")); }
    @Test public void houseList() throws Exception {
        ARouter.getInstance().build("/grid/chooseHouse").withString("buildingName", "3栋").withLong("buildingId", 2001).navigation(RuntimeEnvironment.getApplication());
        Host.idle();
        run(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); }
    @Test public void houseDetail() throws Exception { run(started("/house/detail")); }
    @Test public void customerDetail() throws Exception { run(started("/customer/detail")); }
    @Test public void customerEdit() throws Exception { run(started("/edit/userInfo")); }
    @Test public void handoverResult() throws Exception { run(started("/grid/handoverResult")); }
}
