package com.evlenor.guanjia.corelib.fileupload;

/**
 * 图片压缩配置
 */
public interface CompressConfig {

    /**
     * This is the quality passed to baselib ImageCompressor by both batch compression paths.
     */
    int COMPRESS_QUALITY = 100;

}
