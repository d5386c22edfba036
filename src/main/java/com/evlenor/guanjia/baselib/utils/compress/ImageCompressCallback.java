package com.evlenor.guanjia.baselib.utils.compress;

/**
 * 描述:图片压缩的回调
 */
public interface ImageCompressCallback {

    /**
     * 成功
     *
     * @param sourcePath 源文件路径
     * @param targetPath 目标文件路径
     */
    void onSuccess(String sourcePath, String targetPath);

    /**
     * 开始
     *
     * @param sourcePath 源文件路径
     */
    void onStart(String sourcePath);

    /**
     * 失败
     *
     * @param sourcePath 源文件路径
     * @param e          error
     */
    void onError(String sourcePath, Throwable e);
}
