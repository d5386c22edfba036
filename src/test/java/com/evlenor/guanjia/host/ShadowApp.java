package com.evlenor.guanjia.host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import com.evlenor.guanjia.debug.model.DebugModel;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host side of the app's start. Each test is a new process, as each start of the app is on a
 * phone: Robolectric keeps one class loader for many tests, so the app's singletons, ARouter's
 * tables and the default event bus are dropped first. The installed package gets a signing
 * certificate (no official one). Then, before the manifest's App runs its onCreate, the backend
 * stand-in is started (or set back to its seed data) and its address stored in the app's own setting (the debug screen's API
 * address, read by App.setupApiConfig), as a tester would set it on a phone before starting the
 * app. Then App.onCreate runs as it is.
 */
@Implements(App.class)
public class ShadowApp extends ShadowApplication {

    @RealObject
    private App app;

    private static final String[] SINGLETONS = {
            "com.evlenor.guanjia.corelib.privacy.PrivacyManager",
            "com.evlenor.guanjia.module.user.session.SessionManager",
            "com.evlenor.guanjia.module.user.session.SessionStore",
            "com.evlenor.guanjia.corelib.update.UpdateManager",
            "com.evlenor.guanjia.config.ConfigManager",
            "com.evlenor.guanjia.config.GlobalConfigs",
            "com.evlenor.guanjia.debug.model.DebugModel",
            "com.evlenor.guanjia.corelib.h5.BrowserManager",
            "com.evlenor.guanjia.crash.CrashReporter",
            "com.evlenor.guanjia.push.PushManager",
            "com.evlenor.guanjia.module.main.pushguide.PushGuideManager",
            "com.evlenor.guanjia.module.main.popupmanager.PopupManager",
            "com.evlenor.guanjia.common.statistics.TrackerManager",
            "com.evlenor.guanjia.settings.cache.SettingsStore",
            "com.evlenor.guanjia.corelib.network.records.RecordStore",
            "com.evlenor.guanjia.fps.FpsMonitor",
            "com.evlenor.guanjia.rongim.RongIMManager",
            "com.evlenor.guanjia.patrol.manager.PatrolManager",
            "com.evlenor.guanjia.reactnative.ReactNativeManager",
            "xiaofei.library.hermeseventbus.HermesEventBus",
            "com.evlenor.guanjia.feedback.FeedbackHelper",
            "com.evlenor.guanjia.log.LogManager",
            "com.evlenor.guanjia.module.user.verification.AccountVerificationManager",
            "com.evlenor.guanjia.module.user.verification.VerificationManager",
    };

    @Implementation
    protected void onCreate() {
        for (String name : SINGLETONS) {
            clear(name, null);
        }
        clear("org.greenrobot.eventbus.EventBus", "defaultInstance");
        clear("com.evlenor.guanjia.baselib.utils.DeviceUtils", "cachedDeviceId");
        clear("com.alibaba.android.arouter.launcher.ARouter", "hasInit");
        clear("com.alibaba.android.arouter.launcher._ARouter", "hasInit");
        try {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            java.lang.reflect.Method m = warehouse.getDeclaredMethod("clear");
            m.setAccessible(true);
            m.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        signedInstall();
        MMKV.initialize(app);
        StubServer.shared().store().reseed();
        new DebugModel(app).setApiAddress(StubServer.shared().url());
        reflector(AppReflector.class, app).onCreate();
    }

    /** Sets the class's static field (its non-final static of its own type when name is null) to null/false. */
    private static void clear(String className, String name) {
        try {
            Class<?> c = Class.forName(className);
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
                if (name == null ? f.getType() != c : !f.getName().equals(name)) continue;
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? Boolean.FALSE : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the installed package a signing certificate, as every installed APK has on a phone
     * (Robolectric's package has none). It is no official one: the backend stand-in refuses it.
     */
    private void signedInstall() {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[]{new Signature("30820122")});
        info.signingInfo = signing;
    }

    @ForType(App.class)
    interface AppReflector {
        @Direct
        void onCreate();
    }
}
