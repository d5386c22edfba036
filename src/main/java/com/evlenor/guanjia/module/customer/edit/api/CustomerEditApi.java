/*
 * Declares the Retrofit endpoint that posts a multipart customer form to customer/lite and returns
 * the BaseBean-wrapped reply as a Flowable.
 */
package com.evlenor.guanjia.module.customer.edit.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerEditApi {
    @POST("customer/lite")
    Flowable<BaseBean<Object>> saveCustomer(@Body MultipartBody multipartBody);

}
