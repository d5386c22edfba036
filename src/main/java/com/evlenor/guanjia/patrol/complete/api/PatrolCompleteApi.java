/*
 * Retrofit endpoint that POSTs a startTime/endTime map as the body and returns one day's patrol
 * summary wrapped in BaseBean, as a Flowable.
 */
package com.evlenor.guanjia.patrol.complete.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.complete.data.PatrolCompleteEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PatrolCompleteApi {

    /**
     * 巡更查询完成记录
     * @param map
     * startTime 开始巡更时间
     * endTime 结束巡更时间
     * @return
     */
    @Headers({"ForceNewGateway: true"})
    @POST("order/patrolNew/findPatrolByDay")
    Flowable<BaseBean<PatrolCompleteEntity>> queryPatrolByDay(@Body Map map);
}
