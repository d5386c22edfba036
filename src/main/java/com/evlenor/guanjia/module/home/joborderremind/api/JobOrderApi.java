/*
 * Declares the Retrofit endpoint that fetches one page of unprocessed job orders of a given type.
 */
package com.evlenor.guanjia.module.home.joborderremind.api;

import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface JobOrderApi {

    /**
     * The untyped map becomes the request body; the presenter fills it with index, size and type.
     */
    @POST("message/searchWorkOrdersNotProcessedInType")
    Flowable<BaseBean<PageBean<JobMsgBean>>> searchUnprocessedJobOrders(@Body Map body);

}
