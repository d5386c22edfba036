/*
 * Reports whether the active network is connected, using the application context from
 * Utils.getApp().
 */
package com.evlenor.guanjia.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Whether the device has a connected network (read from the application context).
 */
public class NetworkUtils {

    public static boolean isConnected() {
        try {
            // No context parameter is needed because the application context is fetched here.
            ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** = isConnected. */
    public static boolean isNetworkAvailable() {
        return isConnected();
    }
}
