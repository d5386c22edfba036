/*
 * Declares Retrofit endpoints that send and check verification codes. Each returns an RxJava
 * Flowable wrapping a BaseBean with a String payload.
 */
package com.evlenor.guanjia.module.user.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VerificationService {
    /**
     * The phone goes into the URL path and the type into a query parameter. For example, phone 123
     * and type x give account/send/123/message?type=x.
     */
    @GET("account/send/{phone}/message")
    Flowable<BaseBean<String>> sendVerificationMessage(
            @Path("phone") String phone,
            @Query("type") String type);

    /**
     * Both check calls post their Map as JSON with a UTF-8 content type.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("account/check/verificationCode")
    Flowable<BaseBean<String>> checkVerificationCode(@Body Map body);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("account/verifySecurityCodeByUsername")
    Flowable<BaseBean<String>> verifySecurityCode(@Body Map body);
}
