package com.evlenor.guanjia.p03;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;

import org.robolectric.Robolectric;

/** Test helper for parts P03/P04: logs in and builds the screen a route or an opener started. */
public final class Screens {

    private Screens() {
    }

    /** Accepts the privacy policy and logs in the first seed account. */
    public static void login() {
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
    }

    /** Navigates an eva:// route and builds the screen it started. */
    public static <T extends Activity> T route(String uri) {
        RouteNavigator.navigateByUri("eva://router.example" + uri);
        return started(shadowOf(App.getApp()).getNextStartedActivity());
    }

    /** Navigates an ARouter postcard and builds the screen it started. */
    public static <T extends Activity> T route(Postcard postcard) {
        postcard.navigation();
        return started(shadowOf(App.getApp()).getNextStartedActivity());
    }

    /** Builds the screen that the given activity started last. */
    public static <T extends Activity> T next(Activity from) {
        return started(shadowOf(from).getNextStartedActivity());
    }

    /** Answers the picker the activity started last (PrecinctActivity) with a chosen house. */
    public static void pickHouse(Activity from, long id, String fullName) {
        com.evlenor.guanjia.corelib.common.entity.HouseEntity h = new com.evlenor.guanjia.corelib.common.entity.HouseEntity();
        h.setId(id);
        h.setFullName(fullName);
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) throw new AssertionError("no picker was started");
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("KEY_HOUSE_ITEM", h));
        Host.idle();
    }

    /** Idles until the view's text is not empty (an answer from the backend stand-in showed). */
    public static String shown(Activity a, int id) {
        android.widget.TextView v = a.findViewById(id);
        for (int i = 0; i < 40 && v.getText().length() == 0; i++) Host.idle();
        return v.getText().toString();
    }

    /** The screen's data binding (its field "binding"), to reach views named only there. */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity a) {
        try {
            java.lang.reflect.Field f = a.getClass().getDeclaredField("binding");
            f.setAccessible(true);
            return (B) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the picker the activity started last with the given house. */
    public static void pickHouse(Activity from, com.evlenor.guanjia.corelib.common.entity.HouseEntity h) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) throw new AssertionError("no picker was started");
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("KEY_HOUSE_ITEM", h));
        Host.idle();
    }

    /** Clicks the list row showing the text in the latest dialog (ListDialog rows). */
    public static void chooseInDialog(String text) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View v = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && v == null) v = findText(d.getWindow().getDecorView(), text);
        }
        if (v == null) throw new AssertionError("no row " + text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** Whether the view or one inside it shows exactly this text. */
    public static boolean hasText(android.view.View v, String text) {
        return findText(v, text) != null;
    }

    private static android.view.View findText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Sets the text of a TextView/EditText found by id. */
    public static void type(Activity a, int id, String text) {
        ((android.widget.TextView) a.findViewById(id)).setText(text);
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

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(Intent intent) {
        if (intent == null) throw new AssertionError("nothing was started");
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T a = Robolectric.buildActivity(cls, intent).setup().get();
            Host.idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
