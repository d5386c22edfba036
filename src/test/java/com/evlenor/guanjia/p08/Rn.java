/*
 * Test helper that opens React Native pages through the app's own route and finds the React root
 * and context on them. open follows the route, builds the activity from the intent the app
 * started, and idles until a root shows up. root and context then search that page's view tree.
 */
package com.evlenor.guanjia.p08;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** Opens RN pages the way the app does (its route) and finds the React root view they start. */
public final class Rn {

    private Rn() {
    }

    /** Navigates eva://.../reactnative/container?bundleName=NAME and builds the screen it starts. */
    static ActivityController<Activity> open(String bundleName) {
        RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/reactnative/container",
                Collections.singletonMap("bundleName", bundleName)));
        // The route only asks the app to start a screen; the intent is taken from the
        // application's shadow and built by hand, and a missing intent means the route failed.
        Intent started = shadowOf(App.getApp()).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError("route opened nothing");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            ActivityController<Activity> c = (ActivityController<Activity>) Robolectric.buildActivity(cls, started);
            c.setup();
            // The React root can appear only after some idling; at most ten rounds run, so a
            // bundle that never shows a root returns a page whose root is null.
            for (int i = 0; i < 10 && root(c.get()) == null; i++) {
                Host.idle();
            }
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast (ToastUtils shows its text in the toast's own view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // ShadowToast's text is empty when the toast was given its own view, so the message view
        // inside that view is read instead.
        if (text != null && !text.isEmpty()) return text;
        View v = t.getView();
        android.widget.TextView m = v == null ? null : v.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    static ReactRootView root(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Needs a page with a React root; on a page without one, root returns null and this call
     * throws.
     */
    static ReactContext context(Activity activity) {
        return root(activity).getReactInstanceManager().getCurrentReactContext();
    }

    private static ReactRootView find(View v) {
        if (v instanceof ReactRootView) {
            return (ReactRootView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ReactRootView r = find(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
