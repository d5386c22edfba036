/*
 * Stand-in for the UC crash SDK's CrashApi (in com.umeng.umsdk:apm, native crash capture that
 * cannot run on a JVM). It keeps the custom info it is given.
 */
package com.uc.crashsdk.export;

import android.os.Bundle;

public class CrashApi {

    private static final CrashApi instance = new CrashApi();
    private final Bundle customInfo = new Bundle();

    public static CrashApi getInstance() {
        return instance;
    }

    public void updateCustomInfo(Bundle info) {
        customInfo.putAll(info);
    }
}
