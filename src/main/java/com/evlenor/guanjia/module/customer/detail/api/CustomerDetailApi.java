/*
 * Retrofit declarations for two POST endpoints on the customer detail screen, each emitting one
 * BaseBean-wrapped response as an RxJava Flowable and sending the statistics page name and level
 * as request headers.
 */
package com.evlenor.guanjia.module.customer.detail.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.customer.detail.data.CustomerDetailEntity;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CustomerDetailApi {
    /**
     * The untyped Map body is serialized by whichever converter the Retrofit instance registers,
     * so this method declares no content type of its own.
     */
    @POST("customer/view/details")
    Flowable<BaseBean<CustomerDetailEntity>> postCustomerDetails(
            @Body Map params,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * The JSON content type is declared here because the caller passes an already built
     * RequestBody. The response payload is left as an untyped Object.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("customer/relation/house")
    Flowable<BaseBean<Object>> postRelationHouse(
            @Body RequestBody params,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

}
