package com.evlenor.guanjia.baselib.utils.compress;

import android.content.Context;

import java.io.File;

/**
 * ImageCompressor under its older name: compressImages is inherited; compressImage here is the
 * synchronous single-image form.
 */
public class ImageCompressUtils extends ImageCompressor {

    /** = compressImageSync. */
    public static File compressImage(Context context, String sourceImagePath, String outputDirPath, int imageMaxSize) {
        return compressImageSync(context, sourceImagePath, outputDirPath, imageMaxSize);
    }
}
