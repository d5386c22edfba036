/*
 * Compresses one or several images into an output folder through the top.zibin.luban chain on e_2,
 * either asynchronously with events passed to an ImageCompressCallback or synchronously returning
 * files. Every variant starts from e_2.n(context), passes the source path or paths, imageMaxSize
 * and outputDirPath, and ends with m() for the callback form or k() for the list forms. The
 * synchronous forms catch any exception, print it and return null, so callers must check for null
 * rather than for an empty result.
 */
package com.evlenor.guanjia.baselib.utils.compress;

import android.content.Context;

import java.io.File;
import java.util.List;

import top.zibin.luban.e_2;
import top.zibin.luban.f_2;

/**
 * 描述:压缩图片
 */
public class ImageCompressor {
    /**
     * 压缩图片
     *
     * @param context         上下文
     * @param sourceImagePath 源图片路径
     * @param outputDirPath   输出文件夹路径
     * @param imageMaxSize    最后文件的最大尺寸
     * @param callback        压缩完成后的回调
     */
    public static void compressImage(Context context,
                                     final String sourceImagePath,
                                     String outputDirPath,
                                     int imageMaxSize,
                                     final ImageCompressCallback callback) {
        // The anonymous f_2 adapts its events to the caller's callback and adds sourceImagePath to
        // each, since the f_2 events shown carry no source path; ending with m() returns nothing
        // to this method.
        e_2.n(context)
                .p(sourceImagePath)
                .l(imageMaxSize)
                .w(outputDirPath)
                .t(new f_2() {
                    @Override
                    public void onStart() {
                        // A null callback is allowed here and in the two handlers below; the event
                        // is then dropped.
                        if (callback != null) {
                            callback.onStart(sourceImagePath);
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (callback != null) {
                            // The produced file is reported by its absolute path, not as the File
                            // object.
                            callback.onSuccess(sourceImagePath, file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(sourceImagePath, e);
                        }
                    }
                })
                .m();
    }

    /**
     * 压缩图片-同步
     *
     * @param context         上下文
     * @param sourceImagePath 源图片路径
     * @param outputDirPath   输出文件夹路径
     * @param imageMaxSize    最后文件的最大尺寸
     * @return targetFile 目标文件路径
     */
    public static File compressImageSync(Context context,
                                         final String sourceImagePath,
                                         String outputDirPath,
                                         int imageMaxSize) {
        try {
            List<File> files = e_2.n(context)
                    .p(sourceImagePath)
                    .l(imageMaxSize)
                    .w(outputDirPath)
                    .k();
            // Only the first file of the list is used; an empty list makes get(0) throw, which the
            // catch turns into a null result.
            return files.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 压缩图片-同步
     *
     * @param context         上下文
     * @param sourceImagePath 源图片路径
     * @param outputDirPath   输出文件夹路径
     * @param keepExif        压缩选项开关
     * @param imageMaxSize    最后文件的最大尺寸
     * @return targetFile 目标文件路径
     */
    public static File compressImageSyncWithOption(Context context,
                                                   final String sourceImagePath,
                                                   String outputDirPath,
                                                   boolean keepExif,
                                                   int imageMaxSize) {
        // Same as compressImageSync except that u(keepExif) is set before the size limit.
        try {
            List<File> files = e_2.n(context)
                    .p(sourceImagePath)
                    .u(keepExif)
                    .l(imageMaxSize)
                    .w(outputDirPath)
                    .k();
            return files.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 压缩多张图片-同步
     *
     * @param context          上下文
     * @param sourceImagePaths 所有源文件路径
     * @param outputDirPath    输出文件夹路径
     * @param imageMaxSize     最后文件的最大尺寸
     * @return List 目标文件路径
     */
    public static List<File> compressImages(Context context,
                                            List<String> sourceImagePaths,
                                            String outputDirPath,
                                            int imageMaxSize) {
        // The list from k() is returned as it is; any exception yields null, not an empty list.
        try {
            return e_2.n(context)
                    .q(sourceImagePaths)
                    .l(imageMaxSize)
                    .w(outputDirPath)
                    .k();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
