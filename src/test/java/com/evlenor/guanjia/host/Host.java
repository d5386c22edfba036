package com.evlenor.guanjia.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.stubserver.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The test side of the host: the backend stand-in the app talks to (ShadowApp points it there at
 * start), a login through the app's own code, and waiting for the app's background work.
 */
public final class Host {

    private Host() {
    }

    /** The backend stand-in the app was pointed at when it started (see ShadowApp). */
    public static StubServer server() {
        return StubServer.shared();
    }

    /**
     * Logs in through the app's own login model (staff phone and password), as the login screen
     * does, and waits until the session holds the token.
     */
    public static void login(String phone, String password) {
        new UserAccountService(App.getApp()).login(0, null, phone, password, null, "Host");
        for (int i = 0; i < 20 && !SessionManager.getInstance().isLoggedIn(); i++) {
            idle();
        }
        if (!SessionManager.getInstance().isLoggedIn()) {
            throw new AssertionError("login failed for " + phone);
        }
    }

    /** Runs the main looper until the app's network calls have answered and their events ran. */
    public static void idle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.shadowMainLooper().idleFor(1, TimeUnit.MILLISECONDS);
    }

    /** The phone's location provider is on and has a fix at lat/lng. */
    public static void deviceFix(String provider, double lat, double lng) {
        android.location.LocationManager manager = (android.location.LocationManager) App.getApp().getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(provider, true);
        android.location.Location here = new android.location.Location(provider);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(here);
    }

    /**
     * Taps a view as a user's finger would: refused unless the view is shown (it and all its
     * parents visible, attached to a window) and has a size; then the app's work that follows runs.
     */
    public static void tap(View view) {
        if (view == null) {
            throw new AssertionError("no view to tap");
        }
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("cannot tap " + view + ": shown=" + view.isShown()
                    + " size=" + view.getWidth() + "x" + view.getHeight());
        }
        if (!view.performClick()) {
            throw new AssertionError("nothing answers a tap on " + view);
        }
        idle();
    }

    /**
     * Saves what a view draws to target/NAME.png (a test class with @GraphicsMode(NATIVE) draws
     * real pixels), to look at once.
     */
    public static void screenshot(View root, String name) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
