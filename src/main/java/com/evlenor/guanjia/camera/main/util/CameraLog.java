package com.evlenor.guanjia.camera.main.util;

import android.util.Log;

/**
 * Log of the watermark camera (location timing, accuracy and results). Lines go to logcat under
 * one tag so a field report can be filtered.
 */
public final class CameraLog {

    public static final String TAG = "WaterMarkCamera";

    private CameraLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message == null ? "null" : message);
    }
}
