/*
 * Receives the image path that applyWaterMarkAndDispatch emits on the main thread, which may be
 * watermarked, and decides whether to compress it. An existing image over the configured size
 * limit goes to the asynchronous compressor, and CompressResultListener carries the flow on from
 * there. Any other path goes straight to processSelectedFile. The fields hold the per-file context
 * that both routes need.
 */
package com.evlenor.guanjia.reactnative;

import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesData;
import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

class ImageCompressConsumer implements Consumer<String> {

    final ChooseFilesData.ChooseConfig config;
    final int index;
    final String originalPath;
    final String mimeType;
    final ReactNativeFragment fragment;

    ImageCompressConsumer(ReactNativeFragment fragment, ChooseFilesData.ChooseConfig config, int index, String originalPath, String mimeType) {
        this.fragment = fragment;
        this.config = config;
        this.index = index;
        this.originalPath = originalPath;
        this.mimeType = mimeType;
    }

    @Override
    public void accept(String file) throws Exception {
        boolean isCompress = false;
        File imageFile = new File(file);
        if (imageFile.exists() && ChooseFilesUtils.isFileSizeReached(imageFile, config.getImgCompressLimitSize())) {
            isCompress = true;
            ChooseFilesUtils.compressImage(fragment.getContext(), imageFile, config.getImgCompressLimitSizeForKB(), new CompressResultListener(this));
        }
        // The flag stops an image that was handed to the compressor from being processed here as
        // well, because the listener will process it.
        if (!isCompress) {
            fragment.processSelectedFile(index, originalPath, mimeType, file);
        }
    }
}
