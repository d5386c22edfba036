/*
 * Retrofit endpoint that posts the multipart patrol event form and returns the created entity
 * wrapped in `BaseBean`. The statistics page name, level and action go as request headers, and the
 * model passes them already URL-encoded.
 */
package com.evlenor.guanjia.patrol.eventadd.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EventInsertApi {

    /**
     * 提交
     *
     * @param body
     * @return
     */
    @POST("patrolNew/insert")
    Flowable<BaseBean<PatrolEventEntity>> insertEvent(@Body MultipartBody body,
                                               @Header("statisticsPageName") String statisticsPageName,
                                               @Header("statisticsPageLevel") int statisticsPageLevel,
                                               @Header("statisticsPageAction") String statisticsPageAction);

}
