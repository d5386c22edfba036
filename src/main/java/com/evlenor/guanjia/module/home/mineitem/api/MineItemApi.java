/*
 * Declares the Retrofit endpoints behind the business screen: filter options, a page of business
 * items and a single order lookup. Every call sends statisticsPageName and statisticsPageLevel as
 * HTTP headers.
 */
package com.evlenor.guanjia.module.home.mineitem.api;

import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.home.mineitem.data.QueryFilterEntity;
import com.evlenor.guanjia.module.home.mineitem.data.QueryOrderEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineItemApi {

    /**
     * A POST with no body; only the two headers go with the request.
     */
    @POST( "myBusinessWeb/queryTypeStatus" )
    Flowable<BaseBean<QueryFilterEntity>> queryTypeStatus(

        @Header( "statisticsPageName" ) String statisticsPageName,
        @Header( "statisticsPageLevel" ) int statisticsPageLevel
    );

    /**
     * The map is sent as the request body, and the caller chooses its keys.
     */
    @POST( "myBusinessWeb/queryMyBusiness" )
    Flowable<BaseBean<PageBean<JobMsgBean>>> queryMyBusiness(
        @Body Map body,
        @Header( "statisticsPageName" ) String statisticsPageName,
        @Header( "statisticsPageLevel" ) int statisticsPageLevel
    );


    /**
     * orderId goes into the query string, so orderId 42 is sent as ?orderId=42 on the GET.
     */
    @GET( "myBusinessWeb/queryOrderId" )
    Flowable<BaseBean<QueryOrderEntity>> queryOrderById(

        @Query( "orderId" ) long orderId,
        @Header( "statisticsPageName" ) String statisticsPageName,
        @Header( "statisticsPageLevel" ) int statisticsPageLevel
    );

}
