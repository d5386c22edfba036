/*
 * Sends the image compressor's outcome back into ReactNativeFragment's per-file pipeline through
 * the stored consumer. On success the compressed path goes on to processSelectedFile; on error the
 * uncompressed source path goes there instead, so a failed compression still leaves the file with
 * an outcome.
 */
package com.evlenor.guanjia.reactnative;

import com.evlenor.guanjia.baselib.utils.compress.ImageCompressCallbackAdapter;

class CompressResultListener extends ImageCompressCallbackAdapter {
    final ImageCompressConsumer consumer;

    CompressResultListener(ImageCompressConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSuccess(String src, String resultPath) {
        ImageCompressConsumer c = consumer;
        c.fragment.processSelectedFile(c.index, c.originalPath, c.mimeType, resultPath);
    }
    @Override
    public void onError(String src, Throwable e) {
        ImageCompressConsumer c = consumer;
        c.fragment.processSelectedFile(c.index, c.originalPath, c.mimeType, src);
    }
    @Override
    public void onStart(String src) {

    }
}
