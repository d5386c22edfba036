package com.evlenor.guanjia.corelib.base;

import android.app.Application;

/**
 * Base of the app's Application. (It extended androidx.multidex.MultiDexApplication, which is
 * not on the build path; on Android 5.0+ that class only passes through to Application, as the
 * runtime loads every dex file itself.)
 */
public abstract class BaseApplication extends Application {

    private final static String TAG = BaseApplication.class.getSimpleName();
    private static BaseApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
