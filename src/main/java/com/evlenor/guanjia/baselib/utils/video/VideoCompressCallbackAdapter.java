/*
 * Gives every VideoCompressCallback method an empty body, so a caller can subclass it and override
 * only the events it needs, such as onSuccess.
 */
package com.evlenor.guanjia.baselib.utils.video;

/**
 * 描述:Video Callback 适配器
 */
public class VideoCompressCallbackAdapter implements VideoCompressCallback {
    @Override
    public void onSuccess(String inputPath, String outputPath) {

    }

    @Override
    public void onFailure(String inputPath, String outputPath) {

    }

    @Override
    public void onProgress(String inputPath, String outputPath, float percent) {

    }

    @Override
    public void onStart(String inputPath, String outputPath) {

    }
}
