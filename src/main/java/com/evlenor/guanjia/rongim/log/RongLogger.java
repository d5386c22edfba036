package com.evlenor.guanjia.rongim.log;

import android.util.Log;

/**
 * Local log of the IM connection steps, under one tag.
 */
public class RongLogger {
    public static final String TAG = "RongIM";

    public static void error(String msg) {
        Log.e(TAG, msg != null ? msg : "null");
    }
}
