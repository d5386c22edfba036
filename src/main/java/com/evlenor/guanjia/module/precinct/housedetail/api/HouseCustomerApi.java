/*
 * Declares Retrofit endpoints, each a POST returning an RxJava Flowable of a BaseBean, for binding
 * a customer to a house, searching customers, finding messages and fetching grid customer info.
 * Every method also sends the caller's statistics page name and level as two headers.
 * HouseCustomerPresenter fills them from its own name and level.
 */
package com.evlenor.guanjia.module.precinct.housedetail.api;

import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * bindHouseCustomer takes a prebuilt OkHttp RequestBody. customerListSearch, findMessages and
 * getCustomerInfo take a raw Map, which Retrofit's configured converter turns into the request
 * body.
 */
public interface HouseCustomerApi {

    /**
     * 绑定客户和房子
     */
    @POST("customer/relation/house")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Flowable<BaseBean<String>> bindHouseCustomer(@Body RequestBody requestBody,
                                          @Header("statisticsPageName") String pageTitle,
                                          @Header("statisticsPageLevel") int pageLevel);

    /**
     * 客户列表
     */
    @POST("customer/lite/searchv2")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Flowable<BaseBean<PageEntity<CustomerEntity>>> customerListSearch(@Body Map requestBody,
                                                               @Header("statisticsPageName") String statisticsPageName,
                                                               @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 查询消息
     */
    @POST("message/find")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Flowable<BaseBean<PageBean<JobMsgBean>>> findMessages(@Body Map params,
                                                   @Header("statisticsPageName") String pageTitle,
                                                   @Header("statisticsPageLevel") int pageLevel);

    /**
     * Unlike the other three endpoints, this one sends a ForceNewGateway header instead of the
     * JSON Content-Type header.
     */
    @POST("staffgrid/app/v3/grid/getCustomerInfo")
    @Headers({"ForceNewGateway: true"})
    Flowable<BaseBean<PageEntity<CustomerEntity>>> getCustomerInfo(@Body Map params,
                                                            @Header("statisticsPageName") String pageTitle,
                                                            @Header("statisticsPageLevel") int pageLevel);

}
