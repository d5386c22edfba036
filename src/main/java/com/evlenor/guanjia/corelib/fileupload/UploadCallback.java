package com.evlenor.guanjia.corelib.fileupload;

import com.evlenor.guanjia.corelib.fileupload.data.ResultItemEntity;

import java.util.List;

/**
 * 文件上传接口的回调
 */
public interface UploadCallback {

    /**
     * 待上传的文件地址列表
     */
    void onPathsReady(List<String> paths);

    /**
     * 文件上传成功
     */
    void onSuccess(List<ResultItemEntity> results);

    /**
     * 文件上传失败
     */
    void onFailure(String errMsg);


}
