/*
 * Retrofit declaration of the log upload endpoint, which POSTs the parameter map as a JSON body to
 * log/save and emits the wrapped string result.
 */
package com.evlenor.guanjia.log.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogService {

    /**
     * 保存日志
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("log/save")
    Flowable<BaseBean<String>> saveLog(@Body Map params);
}
