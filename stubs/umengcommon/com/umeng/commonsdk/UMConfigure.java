/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common). The served jar is built for Android's
 * runtime only: its bytecode fails the JVM's verifier, so it cannot load under Robolectric. An
 * analytics service: this keeps what it is configured with and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static boolean logEnabled;
    private static boolean initialized;

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
