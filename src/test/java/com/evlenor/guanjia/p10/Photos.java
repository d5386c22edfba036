package com.evlenor.guanjia.p10;

import android.graphics.Bitmap;

import com.evlenor.guanjia.module.app.App;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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

    /** The album's answer (PictureSelector's result) picking a new JPEG for each name. */
    public static android.content.Intent album(String... names) throws Exception {
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            LocalMedia m = new LocalMedia();
            m.setPath(jpeg(name).getPath());
            m.setRealPath(m.getPath());
            m.setMimeType("image/jpeg");
            picked.add(m);
        }
        return PictureSelector.putIntentResult(picked);
    }
}
