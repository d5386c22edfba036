package com.evlenor.guanjia.host;

import android.os.Looper;

import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.user.account.model.UserAccountService;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.stubserver.StubServer;

import org.robolectric.shadows.ShadowLooper;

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
}
