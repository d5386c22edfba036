package com.evlenor.guanjia.p08;

import com.evlenor.guanjia.module.app.App;

import java.lang.reflect.Field;

/**
 * Robolectric keeps one class loader for many tests while each test has a new App: ARouter (set up
 * once per JVM) and the process singletons of the RN and H5 hosts would keep the first test's App.
 * Points them at this test's App, as a phone has one App for the life of its process.
 */
public final class Fresh {

    private Fresh() {
    }

    public static void process() {
        set("com.alibaba.android.arouter.launcher._ARouter", "mContext", App.getApp());
        Object manager = com.evlenor.guanjia.reactnative.ReactNativeManager.instance;
        if (manager != null && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(manager)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(manager);
        }
        set("com.evlenor.guanjia.reactnative.ReactNativeManager", "instance", null);
        set("com.evlenor.guanjia.baselib.utils.DeviceUtils", "cachedDeviceId", null);
        set("com.evlenor.guanjia.corelib.h5.BrowserManager", null, null);
    }

    /** Sets a static field (by name, or the class's static field of its own type) to value. */
    private static void set(String className, String name, Object value) {
        try {
            Class<?> c = Class.forName(className);
            for (Field f : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                if (name == null ? f.getType() != c : !f.getName().equals(name)) continue;
                f.setAccessible(true);
                f.set(null, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
