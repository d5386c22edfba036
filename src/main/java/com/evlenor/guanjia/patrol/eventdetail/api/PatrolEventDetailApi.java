/*
 * Retrofit declarations for the patrol work record detail and delete endpoints. Both POST a map
 * holding the record id as the request body and return a Flowable of the wrapped response; the two
 * send different gateway headers.
 */
package com.evlenor.guanjia.patrol.eventdetail.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PatrolEventDetailApi {

    // 工作记录详情= = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
    @Headers({
            "ForceNewGateway: true"
    })
    @POST("order/patrolNew/getDetailRemarkIssue")
    Flowable<BaseBean<PatrolEventEntity>> fetchPatrolEventDetail(@Body Map params);

    // 删除工作记录= = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
    @Headers({
            "IsNewGateway: true"
    })
    @POST("order/patrolNew/remove")
    Flowable<BaseBean<Object>> removePatrolEvent(@Body Map params);

}
