package com.evlenor.guanjia.p01;

import com.evlenor.guanjia.host.ShadowApp;
import com.evlenor.guanjia.module.app.App;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * (Parts P01/P11; the same as the start tests do.) Each test a new process, as each start of the app is on a phone: Robolectric keeps one class
 * loader for many tests, so the app's singletons (privacy choice, session, managers holding the
 * last test's App), ARouter's tables and providers and the default event bus would carry over.
 * Before App.onCreate runs, they are dropped; then ShadowApp starts the app as usual.
 */
@Implements(App.class)
public class FreshApp extends ShadowApp {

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
            "xiaofei.library.hermeseventbus.HermesEventBus",
            "com.evlenor.guanjia.feedback.FeedbackHelper",
            "com.evlenor.guanjia.log.LogManager",
            "com.evlenor.guanjia.module.user.verification.AccountVerificationManager",
            "com.evlenor.guanjia.module.user.verification.VerificationManager",
    };

    @Implementation
    @Override
    protected void onCreate() {
        for (String name : SINGLETONS) {
            clear(name, null);
        }
        clear("org.greenrobot.eventbus.EventBus", "defaultInstance");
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
        super.onCreate();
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
}
