package com.evlenor.guanjia.p01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.host.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test side of parts P01/P11: follow the app's starts into the screens they open. */
public final class Screens {

    private Screens() {
    }

    /** The next activity the app started (from any context), checked to be the given screen. */
    public static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds and shows the screen the app started, as the system would, and lets its calls answer. */
    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, started(cls));
    }

    /** Builds and shows a screen from the given intent. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        Host.idle();
        return activity;
    }

    /** Opens a screen by its ARouter path, as the app's callers do. */
    public static <T extends Activity> T route(String path, Class<T> cls) {
        ARouter.getInstance().build(path).navigation();
        Host.idle();
        return open(cls);
    }

    /** The text of the latest toast (ToastUtils shows its text in the toast's own view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        android.view.View v = t.getView();
        android.widget.TextView m = v == null ? null : v.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }
}
