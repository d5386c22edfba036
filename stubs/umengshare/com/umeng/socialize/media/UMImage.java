// Stand-in for Umeng U-Share (com.umeng.socialize, not served): sharing is another service and
// app (WeChat through Umeng), which the host has not got. An image to share: URL, file, resource or bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private File file;
    private int resId;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, File file) {
        super(file != null ? file.getAbsolutePath() : null);
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public File asFileImage() {
        return file;
    }

    public int getResId() {
        return resId;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
