package com.evlenor.guanjia.p10;

import android.graphics.Bitmap;

import com.evlenor.guanjia.module.app.App;

import java.io.File;
import java.io.FileOutputStream;

/** A small JPEG in the app's cache, as a camera or album would give. */
public final class Photos {

    private Photos() {
    }

    public static File jpeg(String name) throws Exception {
        File f = new File(App.getApp().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
