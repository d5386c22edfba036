/*
 * Gives every ImageCompressCallback method an empty body, so a subclass overrides only the events
 * it cares about.
 */
package com.evlenor.guanjia.baselib.utils.compress;

/**
 * 描述:压缩Callback的适配器
 */
public class ImageCompressCallbackAdapter implements ImageCompressCallback{

    @Override
    public void onSuccess(String sourcePath, String targetPath) {

    }

    @Override
    public void onStart(String sourcePath) {

    }

    @Override
    public void onError(String sourcePath, Throwable e) {

    }
}
