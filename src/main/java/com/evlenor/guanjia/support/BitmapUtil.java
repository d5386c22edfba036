package com.evlenor.guanjia.support;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps as bytes: JPEG-compressed, or as Base64 text (for H5 and upload calls).
 */
public class BitmapUtil {

    /** The bitmap as JPEG bytes at the given quality (0-100); null for a null bitmap. */
    public static byte[] compressToBytes(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** The bitmap as full-quality JPEG in Base64 (no line breaks); null for a null bitmap. */
    public static String encodeToBase64(Bitmap bitmap) {
        byte[] bytes = compressToBytes(bitmap, 100);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
