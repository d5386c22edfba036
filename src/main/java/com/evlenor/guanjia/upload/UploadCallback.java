package com.evlenor.guanjia.upload;

/**
 * Each method receives the uploader's objectKey as path. In onUploadFailure the exception can be
 * null.
 */
public interface UploadCallback {

    /**
     * 开始上传
     *
     * @param path 上传路径
     */
    void onUploadStart(String path);

    /**
     * 上传中
     *
     * @param path         上传路径
     * @param currentLen   已经上传大小
     * @param totalLen     总大小
     */
    void onUploadProgress(String path, long currentLen, long totalLen);

    /**
     * 上传结果
     *
     * @param path    上传路径
     * @param url     下载链接
     * @param detail  详细信息
     */
    void onUploadResult(String path, String url, String detail);

    /**
     * 上传失败
     *
     * @param path      上传路径
     * @param exception 异常
     */
    void onUploadFailure(String path, Exception exception);

}
