/*
 * Starts a vibration pattern on the system Vibrator and keeps that Vibrator in a static field, so
 * cancelVibrate can stop it later. Cancelling before any vibrate call does nothing.
 */
package com.evlenor.guanjia.baselib.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

public class VibratorUtils {

    private static Vibrator vibrator;

    public static void vibrate(Context context, long[] pattern, boolean repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        //振动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            // Repeat index 1 loops the pattern from its second entry, so the leading delay runs
            // only once, and the pattern then needs at least two entries; -1 plays it once.
            vibrator.vibrate(pattern, repeat ? 1 : -1, audioAttributes);
        } else {
            vibrator.vibrate(pattern, repeat ? 1 : -1);
        }

    }

    public static void cancelVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

}
