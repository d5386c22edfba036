/*
 * Retrofit endpoint that posts a patrol query map and returns the wrapped PatrolBean as an RxJava
 * Flowable.
 */
package com.evlenor.guanjia.patrol.result.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.common.PatrolBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PatrolResultApi {

    /**
     * The statistics page name and level go out as request headers, next to the fixed IsNewGateway
     * header.
     */
    @POST("order/patrolNew/getAll")
    @Headers("IsNewGateway: true")
    Flowable<BaseBean<PatrolBean>> getAll(@Body Map params, @Header("statisticsPageName") String name,
                                   @Header("statisticsPageLevel") int type);

}
