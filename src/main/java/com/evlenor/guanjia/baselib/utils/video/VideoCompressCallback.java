package com.evlenor.guanjia.baselib.utils.video;

/**
 * 描述:压缩的回调
 */
public interface VideoCompressCallback {
    /**
     * 成功
     * @param inputPath input file path
     * @param outputPath output file path
     */
    void onSuccess(String inputPath, String outputPath);

    /**
     * 失败
     * @param inputPath input file path
     * @param outputPath output file path
     */
    void onFailure(String inputPath, String outputPath);

    /**
     * 进度
     * @param inputPath input file path
     * @param outputPath output file path
     * @param percent progress value
     */
    void onProgress(String inputPath, String outputPath,float percent);

    /**
     * 开始
     * @param inputPath input file path
     * @param outputPath output file path
     */
    void onStart(String inputPath, String outputPath);
}
