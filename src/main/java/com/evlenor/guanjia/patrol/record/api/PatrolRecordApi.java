/*
 * Retrofit declaration of the paged patrol-record search. The page request travels as the body
 * map, and the caller's statistics page name and level travel as headers. The reply arrives as a
 * Flowable of BaseBean wrapping one PageBean.
 */
package com.evlenor.guanjia.patrol.record.api;

import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.record.data.PatrolRecordEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PatrolRecordApi {

    /**
     * 走动记录
     *
     * @param map 参数
     * @param statisticsPageName 当前页面统计名称
     * @param statisticsPageLevel 当前页面级别
     * @return BaseBean
     */
    @Headers("ForceNewGateway: true")
    @POST("order/patrolNew/searchPatrolList")
    Flowable<BaseBean<PageBean<PatrolRecordEntity>>> searchPatrolList(
            @Body Map map,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

}
