/*
 * Retrofit interface for the timeout-task endpoints. Each call returns a cold Flowable of
 * BaseBean, so no request is sent until it is subscribed. Both requests carry the ForceNewGateway
 * header.
 */
package com.evlenor.guanjia.module.main.notifyapi;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.main.notify.data.NotifyEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NotifyTaskApi {

    /**
     * Sends an empty POST; the response wraps a single NotifyEntity.
     */
    @Headers("ForceNewGateway: true")
    @POST("one-task/apptask-api/getTimeoutTask")
    Flowable<BaseBean<NotifyEntity>> getTimeoutTask();

    /**
     * The map is sent as the POST body; NotifyPresenter passes a single id entry.
     */
    @Headers("ForceNewGateway: true")
    @POST("one-task/apptask-api/readTimeoutTask")
    Flowable<BaseBean<Object>> readTimeoutTask(@Body Map body);

}
