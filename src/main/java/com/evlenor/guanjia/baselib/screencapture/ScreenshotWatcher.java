package com.evlenor.guanjia.baselib.screencapture;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the media store's images and posts ScreenshotCache (with the file's path) when a new
 * screenshot lands there: an image whose name or path says "screenshot", added in the last few
 * seconds. Each file is posted once.
 */
public class ScreenshotWatcher extends ContentObserver {

    private static final long RECENT_SECONDS = 10;

    private final Context context;

    private String lastPath;

    public ScreenshotWatcher(Context context) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context.getApplicationContext();
    }

    public void start() {
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // The store names the new row when it can; otherwise the newest row is read.
        Uri query = uri != null && !MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(query, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            long added = cursor.getLong(2);
            boolean screenshot = (path != null && path.toLowerCase().contains("screenshot"))
                    || (name != null && name.toLowerCase().contains("screenshot"));
            boolean recent = Math.abs(System.currentTimeMillis() / 1000 - added) <= RECENT_SECONDS;
            if (screenshot && recent && path != null && !path.equals(lastPath)) {
                lastPath = path;
                ScreenshotCache cache = new ScreenshotCache();
                cache.setPath(path);
                EventBus.getDefault().post(cache);
            }
        } catch (Exception e) {
            // Without permission to read the store no screenshot is reported.
            e.printStackTrace();
        }
    }
}
