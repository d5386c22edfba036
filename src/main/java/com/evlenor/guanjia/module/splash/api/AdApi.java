/*
 * Retrofit endpoints for the splash screen: a GET returning the ad, and a POST that checks a
 * signature body map and carries the ForceNewGateway header.
 */
package com.evlenor.guanjia.module.splash.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.splash.bean.AdBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdApi {
    @GET("ads/getAds")
    Flowable<BaseBean<AdBean>> fetchAds();

    @Headers("ForceNewGateway: true")
    @POST("base/mgr/files/checkSignature")
    Flowable<BaseBean<Boolean>> checkSignature(@Body Map bodyMap); //验证签名
}
