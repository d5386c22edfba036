package com.evlenor.guanjia.host;

import android.os.Looper;

import com.evlenor.guanjia.debug.model.DebugModel;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.stubserver.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The test side of the host: points the app at the backend stand-in through the app's own setting
 * (the debug screen's API address, read by App.setupApiConfig) and waits for its background work.
 */
public final class Host {

    private Host() {
    }

    public static StubServer pointAppAtStubServer() {
        StubServer server = StubServer.shared();
        DebugModel.getInstance().setApiAddress(server.url());
        App.getApp().setupApiConfig();
        return server;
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
