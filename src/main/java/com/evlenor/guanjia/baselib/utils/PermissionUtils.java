/*
 * Checks runtime permissions one by one, turns a list of denied permissions into a string array,
 * and opens the app details page, where the user can grant what was denied.
 */
package com.evlenor.guanjia.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime permission checks and the app's permission settings page.
 */
public class PermissionUtils {

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null array counts as all granted; an empty array also returns true because the loop
        // never runs.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            // The check stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The permission names of a list (as AndPermission's denied list gives them). */
    public static String[] toPermissionArray(Context context, List permissions) {
        if (permissions == null) {
            return new String[0];
        }
        // The array has the list's size, and each element is converted with String.valueOf, so a
        // null entry becomes the text "null".
        String[] result = new String[permissions.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = String.valueOf(permissions.get(i));
        }
        return result;
    }

    public static void openPermissionSettings(Context context) {
        // The app details page identifies the app through a package URI, where the user can change
        // its permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the page open from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
