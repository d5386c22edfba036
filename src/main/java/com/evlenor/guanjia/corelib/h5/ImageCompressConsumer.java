/*
 * Receives on the main thread the path that BrowserFragment.compressImage emits after optional
 * watermarking, and decides whether the image needs compression. When the file exists and its size
 * reaches the configured image limit, it starts compression with the KB target and leaves the rest
 * to CompressCallback. Otherwise it hands the path straight to onFileProcessed. The fields keep
 * the per-file context that both routes need to report against the right slot.
 */
package com.evlenor.guanjia.corelib.h5;

import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesData;
import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

final class ImageCompressConsumer implements Consumer<String> {
    final BrowserFragment fragment;
    final ChooseFilesData.ChooseConfig config;
    final int index;
    final String originalPath;
    final String mimeType;
    final int mode;

    ImageCompressConsumer(BrowserFragment fragment, ChooseFilesData.ChooseConfig config, int index, String originalPath, String mimeType, int mode) {
        this.fragment = fragment;
        this.config = config;
        this.index = index;
        this.originalPath = originalPath;
        this.mimeType = mimeType;
        this.mode = mode;
    }

    @Override
    public void accept(String path) throws Exception {
        File compressedFile = new File(path);
        // Set only when compression starts, so onFileProcessed is called here only when the file
        // is missing or under the limit.
        boolean compressing = false;
        // 图片存在且大小超过压缩阈值 进行压缩处理
        if (compressedFile.exists() && ChooseFilesUtils.isFileSizeReached(compressedFile, config.getImgCompressLimitSize())) {
            compressing = true;
            ChooseFilesUtils.compressImage(fragment.getContext(), compressedFile, config.getImgCompressLimitSizeForKB(), new CompressCallback(this));
        }
        if (!compressing) {
            // 无需压缩直接处理
            fragment.onFileProcessed(index, originalPath, mimeType, path, mode);
        }
    }
}
