/*
 * Retrofit interface with one POST call that sends a parameter map as a JSON body and returns a
 * Flowable emitting a BaseBean that wraps AuditingInfo.
 */
package com.evlenor.guanjia.module.plus.identification.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.identification.bean.AuditingInfo;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HouseIdentificationApi {

    //认证申请提交
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("housesWebChat/houseIdentification")
    Flowable<BaseBean<AuditingInfo>> submitIdentification(@Body Map params);

}
