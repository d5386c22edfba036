/*
 * Declares the Retrofit endpoint that looks up customers by car number and returns a Flowable of
 * the wrapped customer list, sending the page name and level as statistics headers.
 */
package com.evlenor.guanjia.module.home.car.search.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.home.car.search.bean.CustomerCarEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface CarSearchApi {

    /**
     * 搜索车辆
     */
    @GET("customer/lite/searchByCar/{num}")
    Flowable<BaseBean<List<CustomerCarEntity>>> searchByCar(@Path("num") String num, @Header("statisticsPageName") String pageName, @Header("statisticsPageLevel") int buryLevel);
}
