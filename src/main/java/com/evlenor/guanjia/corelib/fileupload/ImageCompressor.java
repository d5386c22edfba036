/*
 * Two static helpers that compress images off the main thread with the baselib ImageCompressor,
 * writing results into the app's external Pictures directory obtained through Utils.getApp().
 * compressImage handles one path and calls its FileCallback from the NetClient scheduler thread
 * that did the work. compressImages handles a list and posts its ListCallback result to the main
 * thread. Empty input skips compression and answers synchronously on the caller's thread.
 */
package com.evlenor.guanjia.corelib.fileupload;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.corelib.network.NetClient;
import com.blankj.utilcode.util.Utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩
 */
public class ImageCompressor {



    /**
     * 单图片压缩
     * @param originFilePath 原图片路径
     * @param callback 回调
     */
    public static void compressImage(String originFilePath, final FileCallback callback) {

        // For an empty or null path, onSuccess(null) is called immediately on the calling thread.
        if (TextUtils.isEmpty(originFilePath)) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }

        // doOnNext runs on NetClient's scheduler, so the callback below is invoked on that
        // background thread, not on the main thread.
        Flowable.just(originFilePath)
                .subscribeOn(NetClient.getRxScheduler())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        Context context = Utils.getApp();
                        File cacheDirFile = context.getExternalFilesDir("Pictures");
                        if (!cacheDirFile.exists()) {
                            cacheDirFile.mkdirs();
                        }
                        // compressImageSync returns the compressed file or null, and null is
                        // reported through onFailure; quality here is the literal 100 rather than
                        // CompressConfig.COMPRESS_QUALITY.
                        File result = com.evlenor.guanjia.baselib.utils.compress.ImageCompressor.compressImageSync(context, s, cacheDirFile.getAbsolutePath(), 100);
                        if (callback != null) {
                            if (result != null) {
                                callback.onSuccess(result.getAbsolutePath());
                            } else {
                                callback.onFailure(new Exception("图片压缩失败"));
                            }
                        }
                    }
                }).subscribe();


    }


    /**
     * 多图片压缩
     * @param paths 图片路径集合
     * @param callback 回调
     */
    public static  void compressImages(List<String> paths, final ListCallback callback) {

        // An empty list short-circuits: an empty result list is delivered synchronously and the
        // scheduler is never used.
        if (paths.size() == 0) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<String>());
            }
            return;
        }

        // Compression runs on NetClient's scheduler; its result reaches the callback on the main
        // thread.
        Flowable.just(paths)
                .subscribeOn(NetClient.getRxScheduler())
                .doOnNext(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                if (strings == null || strings.size() <= 0) {
                    if (callback != null) {
                        callback.onFailure(new Throwable(new NullPointerException("paths is null")));
                    }
                    return;
                }

                // Filled on the main thread inside the runnable below, after compression has
                // finished.
                final ArrayList<String> finalList = new ArrayList<>();
                Context context = Utils.getApp();
                File cacheDirFile = context.getExternalFilesDir("Pictures");
                if (!cacheDirFile.exists()) {
                    cacheDirFile.mkdirs();
                }
                // The absolute paths of the returned files, in list order, are what onSuccess
                // receives.
                final List<File> files = com.evlenor.guanjia.baselib.utils.compress.ImageCompressor.compressImages(context, strings, cacheDirFile.getAbsolutePath(),
                        CompressConfig.COMPRESS_QUALITY);

                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // Any non-empty result counts as success, even if it holds fewer files
                            // than the input; a null or empty result becomes onFailure.
                            if (files != null && !files.isEmpty()) {
                                for (File file : files) {
                                    finalList.add(file.getAbsolutePath());
                                }
                                callback.onSuccess(finalList);
                            } else {
                                callback.onFailure(new Exception("图片压缩失败"));
                            }
                        }
                    }
                });
            }
        }).subscribe();


    }

    /**
     * Callback of compressImage: onSuccess gets the compressed file's absolute path, or null when
     * the input path was empty.
     */
    public interface FileCallback {

        void onSuccess(String filePath);

        void onFailure(Throwable throwable);
    }

    /**
     * Callback of compressImages: onSuccess gets the absolute paths of the compressed files, or an
     * empty list for an empty input list.
     */
    public interface ListCallback {

        void onSuccess(List<String> files);

        void onFailure(Throwable throwable);
    }



}
