/*
 * Retrofit POST endpoint that sends a map of sync parameters and receives one page of customer
 * entities inside a BaseBean.
 */
package com.evlenor.guanjia.customer.sync;

import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CustomerSyncApi {
    /**
     * The explicit JSON content type goes with the Map body, which is sent as the request content.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("customer/syncCustomer")
    Flowable<BaseBean<PageEntity<CustomerEntity>>> syncCustomer(
            @Body Map paramOne
    );
}
