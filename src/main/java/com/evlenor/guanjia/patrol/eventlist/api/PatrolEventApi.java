/*
 * Retrofit interface with two POST calls that send no body, both marked with the IsNewGateway
 * header, returning a Flowable-wrapped BaseBean of the patrol counts or the record list.
 */
package com.evlenor.guanjia.patrol.eventlist.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PatrolEventApi {

	//获取当前巡更各个工单数量
	@Headers("IsNewGateway: true")
	@POST("order/patrolNew/getIndex")
	Flowable<BaseBean<PatrolBean>> getPatrolIndex();
	//获取巡更记录
	@Headers("IsNewGateway: true")
	@POST("order/patrolNew/getOrder")
	Flowable<BaseBean<List<PatrolEventEntity>>> getPatrolEventList();
}
