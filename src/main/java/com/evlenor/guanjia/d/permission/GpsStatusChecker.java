package com.evlenor.guanjia.d.permission;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Location service checks of the patrol screens: whether the device's location service is off,
 * whether the GPS fix is too weak to trust, and the settings page to turn it on.
 */
public final class GpsStatusChecker {

    /** A GPS fix worse than this (metres) counts as a weak signal. */
    private static final float WEAK_ACCURACY = 100F;
    /** A GPS fix older than this no longer tells anything about the signal. */
    private static final long FIX_MAX_AGE = 2 * 60 * 1000L;

    private GpsStatusChecker() {
    }

    /**
     * True when no patrol step can be located because the location service is off. Callers then
     * move to the current location instead, which asks the user to switch the service on (a weak
     * signal only changes the signal icon, see isSignalWeak).
     */
    public static boolean check(Context context) {
        return isLocationServiceDisabled(context);
    }

    /** True when neither GPS nor network location is switched on. */
    public static boolean isLocationServiceDisabled(Context context) {
        LocationManager manager = getManager(context);
        if (manager == null) {
            return true;
        }
        try {
            return !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * True when the last GPS fix is recent but coarse. With no recent GPS fix nothing is known
     * about the signal, and it is not called weak.
     */
    public static boolean isSignalWeak(Context context) {
        LocationManager manager = getManager(context);
        if (manager == null) {
            return false;
        }
        try {
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null || System.currentTimeMillis() - last.getTime() > FIX_MAX_AGE) {
                return false;
            }
            return !last.hasAccuracy() || last.getAccuracy() > WEAK_ACCURACY;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Opens the system location settings. */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }

    private static LocationManager getManager(Context context) {
        if (context == null) {
            return null;
        }
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
