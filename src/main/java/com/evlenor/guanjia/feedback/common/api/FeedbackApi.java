/*
 * Declares the Retrofit endpoints for the feedback form: the selectable feedback types, submitting
 * a form, a paged list of past submissions, and one submission's detail. Each call returns an
 * RxJava Flowable that emits the server's BaseBean wrapper around the payload.
 */
package com.evlenor.guanjia.feedback.common.api;

import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.feedback.detail.bean.FeedbackDetailEntity;
import com.evlenor.guanjia.feedback.main.bean.FeedbackTypeEntity;
import com.evlenor.guanjia.feedback.record.bean.FeedbackRecordEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The native feedback form, its records and their detail (the same "feedback/" service as
 * UploadService's feedback/fileUpload).
 */
public interface FeedbackApi {

    @GET("feedback/getFeedbackTypes")
    Flowable<BaseBean<List<FeedbackTypeEntity>>> getFeedbackTypes();

    /**
     * The map's entries are sent as the JSON request body, so its keys must match what the server
     * reads; nothing here checks them.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("feedback/submitFeedback")
    Flowable<BaseBean<Object>> submitFeedback(@Body Map body);

    @GET("feedback/getFeedbackList")
    Flowable<BaseBean<PageEntity<FeedbackRecordEntity>>> getFeedbackList(@Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    @GET("feedback/getFeedbackDetail")
    Flowable<BaseBean<FeedbackDetailEntity>> getFeedbackDetail(@Query("id") long id);
}
