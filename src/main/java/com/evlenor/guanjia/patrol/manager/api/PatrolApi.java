/*
 * Declares the Retrofit endpoints of the patrol module. Every call is a POST that carries the
 * IsNewGateway header and returns a Flowable of a BaseBean-wrapped result. PatrolPresenter turns
 * each call into loading, error and success events.
 */
package com.evlenor.guanjia.patrol.manager.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.common.PatrolBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PatrolApi {

    @Headers("IsNewGateway: true")
    @POST("order/patrolNew/location")
    Flowable<BaseBean<PatrolBean>> uploadLocation(@Body MultipartBody body);

    @Headers("IsNewGateway: true")
    @POST("order/patrolNew/getIndex")
    Flowable<BaseBean<PatrolBean>> getIndex();

    @Headers("IsNewGateway: true")
    @POST("order/patrolNew/windowRemind")
    Flowable<BaseBean<Object>> getWindowRemind();

    /**
     * The two statistics values travel as request headers, not in the body.
     */
    @Headers("IsNewGateway: true")
    @POST("order/patrolNew/getPosition")
    Flowable<BaseBean<PatrolBean>> getPosition(@Header("statisticsPageName") String statisticsPageName,
                                        @Header("statisticsPageLevel") int statisticsPageLevel);
}
