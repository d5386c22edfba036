/*
 * Checks that a native date picker called from an RN page shown over the main screen draws on the
 * RN page and hands its choice back through the JS callback.
 */
package com.evlenor.guanjia.p08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.p02.P02Host;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** An RN page opened over the main screen: what it shows goes on the page, the top screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInetAddresses.class)
public class RnOverMainScreenTest {

    @Test
    public void theDatePickerShowsOnTheRnPageAndAnswers() {
        MainActivity main = P02Host.main();
        Activity page = Rn.open("com.evlenor.guanjia.mine.account").get();
        // A one-slot array lets the lambda callback record its first argument.
        Object[] picked = new Object[1];
        JavaOnlyMap options = JavaOnlyMap.from(new HashMap<String, Object>() {{
            put("selectMode", 3);
            put("selectDate", "2026-03-15");
        }});
        Rn.context(page).invokeNativeMethod("EVADateTimePicker", "showDateTimePicker", options, (Callback) a -> picked[0] = a[0]);
        com.evlenor.guanjia.host.Host.idle();
        // The submit button is looked up by its tag on both windows: absent on the main screen,
        // present on the RN page. Clicking it without changes returns the preset date 2026-03-15.
        assertNull(main.getWindow().getDecorView().findViewWithTag("submit"));
        View submit = page.getWindow().getDecorView().findViewWithTag("submit");
        assertNotNull("no picker on the RN page", submit);
        submit.performClick();
        assertEquals("2026-03-15", picked[0]);
    }
}
