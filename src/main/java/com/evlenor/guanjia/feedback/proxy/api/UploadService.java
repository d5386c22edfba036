/*
 * Retrofit interface that posts a multipart body to feedback/fileUpload and emits a BaseBean
 * wrapping the list of uploaded-file entities.
 */
package com.evlenor.guanjia.feedback.proxy.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.feedback.proxy.bean.UploadEntity;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadService {

    /**
     * 上传文件
     */
    @POST("feedback/fileUpload")
    Flowable<BaseBean<List<UploadEntity>>> upload(@Body MultipartBody part);

}
