/*
 * Declares the Retrofit endpoints for notice messages. One posts feedback as a JSON body and the
 * other fetches one message by id, and each returns a Flowable of a BaseBean wrapping a
 * JobMsgBean.
 */
package com.evlenor.guanjia.module.notice.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NoticeApi {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("message/feedback")
    Flowable<BaseBean<JobMsgBean>> sendFeedback(@Body Map map);

    /**
     * messageId fills the {messageId} segment of the request path.
     */
    @GET("message/get/{messageId}")
    Flowable<BaseBean<JobMsgBean>> getMessage(@Path("messageId") long messageId);
}
