package com.evlenor.guanjia.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.evlenor.guanjia.debug.model.DebugModel;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host side of the app's start: before the manifest's App runs its onCreate, the backend
 * stand-in is started and its address stored in the app's own setting (the debug screen's API
 * address, read by App.setupApiConfig), as a tester would set it on a phone before starting the
 * app. Then App.onCreate runs as it is.
 */
@Implements(App.class)
public class ShadowApp extends ShadowApplication {

    @RealObject
    private App app;

    @Implementation
    protected void onCreate() {
        MMKV.initialize(app);
        new DebugModel(app).setApiAddress(StubServer.shared().url());
        reflector(AppReflector.class, app).onCreate();
    }

    @ForType(App.class)
    interface AppReflector {
        @Direct
        void onCreate();
    }
}
