/*
 * Retrofit interface whose single call posts a work-order map as the body and returns the
 * BaseBean-wrapped JobMsgBean reply as a Flowable.
 */
package com.evlenor.guanjia.module.plus.pass.workorder;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WorkOrderApi {
    /**
     * 提交工单
     */
    @POST("order/wordOrder/add")
    @Headers({"ForceNewGateway: true"})
    Flowable<BaseBean<JobMsgBean>> submitWorkOrder(@Body Map map);
}
