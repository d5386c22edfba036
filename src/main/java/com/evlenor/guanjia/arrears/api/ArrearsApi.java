/*
 * Declares the Retrofit POST endpoint that asks the server to refresh the arrears list, answered
 * with a string-wrapping BaseBean.
 */
package com.evlenor.guanjia.arrears.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.POST;

/**
 * 欠费相关接口
 *
 */

public interface ArrearsApi {

    @POST("arrears/refreshArrearsList")
    Flowable<BaseBean<String>> refreshArrearsList();

}
