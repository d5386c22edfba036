package com.evlenor.guanjia.camera.main.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Names of the photos the watermark camera writes: "WM_" + the shooting time in milliseconds +
 * ".jpg", in the app's external pictures folder "watermark". The time in the name is what other
 * modules read back as the photo's timestamp (ICameraProvider.getImageTimestamp).
 */
public final class CameraFileUtils {

    public static final String PREFIX = "WM_";
    public static final String SUFFIX = ".jpg";
    public static final String DIR_NAME = "watermark";

    private CameraFileUtils() {
    }

    /** The folder photos are written to (created if missing). */
    public static File getPhotoDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new photo file for the given shooting time. */
    public static File newPhotoFile(Context context, long timestamp) {
        return new File(getPhotoDir(context), PREFIX + timestamp + SUFFIX);
    }

    /** True when the path names a photo of this camera (by its file name). */
    public static boolean isCameraFile(String path) {
        return parseTimestamp(path) > 0;
    }

    /** The shooting time in a camera photo's name, or 0 when the path is not one. */
    public static long parseTimestamp(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        String name = new File(path).getName();
        if (!name.startsWith(PREFIX) || !name.endsWith(SUFFIX)) {
            return 0L;
        }
        String value = name.substring(PREFIX.length(), name.length() - SUFFIX.length());
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
