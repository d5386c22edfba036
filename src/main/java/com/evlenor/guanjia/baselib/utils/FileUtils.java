/*
 * Answers two questions about a Uri the user picked: whether it names an image or a video, and
 * which local file path can be read for it. The kind comes from getMimeType, which asks the
 * content resolver for content: Uris and otherwise falls back to the extension in the Uri text.
 * getPath takes file: and scheme-less Uris as they are, then tries the media store's data column,
 * and only when that path is missing or unreadable streams the content into a new cache file.
 */
package com.evlenor.guanjia.baselib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files chosen through a Uri: their kind (image or video) and a local path for them.
 */
public class FileUtils {

    public static boolean isImageUri(Uri uri) {
        String type = getMimeType(uri);
        // A null type, from an unknown extension or a failed lookup, counts as neither image nor
        // video.
        return type != null && type.startsWith("image/");
    }

    public static boolean isVideoUri(Uri uri) {
        String type = getMimeType(uri);
        return type != null && type.startsWith("video/");
    }

    private static String getMimeType(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            // Only content: Uris are asked for a resolver type; a failure or null result drops
            // through to the extension lookup below.
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                String type = com.blankj.utilcode.util.Utils.getApp().getContentResolver().getType(uri);
                if (type != null) {
                    return type;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lowercasing lets an extension such as MP4 match the table as mp4; a Uri with no
        // extension gives null.
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
    }

    /**
     * The file path of a file: or content: Uri. A content Uri without a readable path is copied
     * into the app's cache folder and that copy's path is returned. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String path = queryDataColumn(context, uri);
        // The data column can name a file this app cannot read, so readability is checked before
        // the path is returned.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /** = getPath. */
    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // An image/jpeg source gives a name like picked_<millis>.jpg; without a known extension
        // the name has no suffix.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
