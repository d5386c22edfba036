/*
 * Retrofit interface with two POST endpoints, each returning a Flowable of BaseBean with an
 * untyped payload; addPointDetail sends its map as the request body.
 */
package com.evlenor.guanjia.common.analytics.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * 登录参数
     */
    @POST("account/loginParam")
    Flowable<BaseBean<Object>> loadLoginParams();

    /**
     * 添加积分明细
     */
    @POST("api/point/addDetail")
    Flowable<BaseBean<Object>> addPointDetail(@Body Map params);

}
