package com.evlenor.guanjia.corelib.base;

import androidx.multidex.MultiDexApplication;

public abstract class BaseApplication extends MultiDexApplication {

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
