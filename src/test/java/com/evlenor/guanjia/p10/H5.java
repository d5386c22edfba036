/*
 * Test helpers that open a routed screen under Robolectric and find its SystemWebView. route sends
 * a URI through the app's navigator and passes the intent it started to started, which builds,
 * sets up and idles that activity. web then searches the activity's view tree depth first.
 */
package com.evlenor.guanjia.p10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.guanjia.corelib.h5.SystemWebView;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;

import org.robolectric.Robolectric;

/** Opens H5 pages by their routes and finds the page's WebView (its JS bridge). */
final class H5 {

    private H5() {
    }

    static Activity route(String pathAndQuery) {
        RouteNavigator.navigateByUri("eva://router.example" + pathAndQuery);
        // Robolectric records the start instead of running it, so the intent is taken from the
        // app's shadow and built here.
        return started(shadowOf(App.getApp()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity started(Intent intent) {
        if (intent == null) {
            // A null intent means the route started nothing, and the test fails here with that
            // message.
            throw new AssertionError("nothing was started");
        }
        try {
            // The activity class is loaded from the component's name, and an unknown name becomes
            // an assertion failure.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            Host.idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static SystemWebView web(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    private static SystemWebView find(View v) {
        // The search is depth first in child order; the first SystemWebView met is returned, or
        // null if the tree has none.
        if (v instanceof SystemWebView) {
            return (SystemWebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SystemWebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
