package com.evlenor.guanjia.corelib.fileupload.api;

import com.evlenor.guanjia.corelib.fileupload.data.ResultItemEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 文件上传接口
 */
public interface UploadApi {


    /**
     * 文件上传
     * @param body 文件
     */
    @Headers({"ForceNewGateway: true"})
    @POST("base/mgr/files/uploadBatch")
    Flowable<BaseBean<List<ResultItemEntity>>> uploadBatch(@Body MultipartBody body);



}
