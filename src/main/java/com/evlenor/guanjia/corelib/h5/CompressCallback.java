/*
 * Carries image compression results back to BrowserFragment.onFileProcessed, using the index,
 * original path, MIME type and mode stored in its ImageCompressConsumer. Success passes the
 * compressed file's path; an error passes the input path, so the uncompressed file continues.
 */
package com.evlenor.guanjia.corelib.h5;

import com.evlenor.guanjia.baselib.utils.compress.ImageCompressCallbackAdapter;

final class CompressCallback extends ImageCompressCallbackAdapter {
    final ImageCompressConsumer consumer;

    CompressCallback(ImageCompressConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onStart(String path) {

    }

    @Override
    public void onSuccess(String fromPath, String destPath) {
        // 压缩成功后上传
        consumer.fragment.onFileProcessed(consumer.index, consumer.originalPath, consumer.mimeType, destPath, consumer.mode);
    }

    @Override
    public void onError(String path, Throwable wrappedError) {
        // 压缩失败使用原文件上传
        consumer.fragment.onFileProcessed(consumer.index, consumer.originalPath, consumer.mimeType, path, consumer.mode);
    }
}
