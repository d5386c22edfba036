/*
 * Hands inputPath and outputPath to a static method of i_2 together with an i_2.a listener, and
 * forwards that listener's four events to a VideoCompressCallback with both paths added. The three
 * public methods differ only in which method of i_2 they call (a, b or c); their listeners are
 * identical. A null callback is allowed and drops every event.
 */
package com.evlenor.guanjia.baselib.utils.video;

import com.vincent.videocompressor.i_2;

/**
 * 描述:视频压缩工具
 */

public class VideoCompressor {

    /**
     * 压缩视频
     * @param inputPath 视频路径
     * @param outputPath 压缩后的路径
     * @param callback 压缩完成后的回调
     */
    public static void compressVideo(final String inputPath, final String outputPath, final VideoCompressCallback callback) {
        // The listener maps a() to onFailure and b(percent) to onProgress; onStart and onSuccess
        // keep their names.
        i_2.a(inputPath, outputPath, new i_2.a(){
            @Override
            public void a() {
                if (callback != null) {
                    callback.onFailure(inputPath,outputPath);
                }
            }

            @Override
            public void b(float percent) {
                // percent is forwarded unchanged, with whatever range i_2 reports.
                if (callback != null) {
                    callback.onProgress(inputPath,outputPath,percent);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart(inputPath,outputPath);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    // The outputPath given by the caller is reported, not a path taken from i_2.
                    callback.onSuccess(inputPath,outputPath);
                }
            }
        });
    }

    /**
     * Same listener as compressVideo, but started through i_2.b.
     */
    public static void compressVideoAlt(final String inputPath, final String outputPath, final VideoCompressCallback callback) {
        i_2.b(inputPath, outputPath, new i_2.a(){
            @Override
            public void a() {
                if (callback != null) {
                    callback.onFailure(inputPath,outputPath);
                }
            }

            @Override
            public void b(float percent) {
                if (callback != null) {
                    callback.onProgress(inputPath,outputPath,percent);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart(inputPath,outputPath);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(inputPath,outputPath);
                }
            }
        });
    }
    /**
     * Same listener again, started through i_2.c.
     */
    public static void compressVideoSecondary(final String inputPath, final String outputPath, final VideoCompressCallback callback) {
        i_2.c(inputPath, outputPath, new i_2.a(){
            @Override
            public void a() {
                if (callback != null) {
                    callback.onFailure(inputPath,outputPath);
                }
            }

            @Override
            public void b(float percent) {
                if (callback != null) {
                    callback.onProgress(inputPath,outputPath,percent);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart(inputPath,outputPath);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(inputPath,outputPath);
                }
            }
        });
    }
}
