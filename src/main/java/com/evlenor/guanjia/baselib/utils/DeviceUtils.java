/*
 * Reads device identifiers: the Android ID, the build serial, the IMEI, and a combined ID made
 * from the Android ID and serial. The combined ID is kept in a static field after it is first
 * built. The IMEI is read only when the phone-state permission has been granted.
 */
package com.evlenor.guanjia.baselib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class DeviceUtils {
    /**
     * This holds the combined ID once it is non-empty; an empty result does not count as cached,
     * so it is built again on the next call.
     */
    private static String cachedDeviceId;

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSerial() {
        String serial = Build.SERIAL;
        // The literal "unknown" is mapped to an empty string so that getUniqueId leaves it out.
        if (null != serial && serial.equals("unknown")) {
            serial = "";
        }
        return serial;
    }

    public static String getUniqueId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String androidId = getAndroidId(context);
        String deviceInfo = getSerial();
        // The result is the Android ID followed by the serial, each skipped if empty; if both are
        // empty the result is "".
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(androidId)) {
            sb.append(androidId);
        }
        if (!TextUtils.isEmpty(deviceInfo)) {
            sb.append(deviceInfo);
        }
        cachedDeviceId = sb.toString();
        return cachedDeviceId;
    }

    public static String getImei(Context context) {
        String imei = null;
        try {
            boolean permission = (PackageManager.PERMISSION_GRANTED ==
                    ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_PHONE_STATE));
            // If READ_PHONE_STATE has not been granted, or any exception is thrown, null is
            // returned.
            if (permission) {
                imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }
}
