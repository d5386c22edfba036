/*
 * Declares Retrofit endpoints for the order module, each returning an RxJava Flowable that wraps
 * the server reply in BaseBean, so a request runs only when a caller subscribes. Lookups go over
 * GET with query or path values. Job and patrol writes send a MultipartBody the caller has already
 * built, and the work-order add sends a Map body. Many calls also take statistics headers, so
 * callers must pass page name, level, source and sometimes action on each request.
 */
package com.evlenor.guanjia.module.plus.crmorder.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.CrmOrderAddQueryByRyBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CrmOrderApi {

    /**
     * Takes no arguments because the last path segment is fixed in the annotation.
     */
    @GET("houses/getHousesDistrictList/2")
    Flowable<BaseBean<List<HousesDistrict>>> getHousesDistrictList();

    /**
     * The cutId argument is sent as the ids query value exactly as the caller built it.
     */
    @GET("message/remove")
    Flowable<BaseBean<JobMsgBean>> removeMessage(
            @Query(value = "ids") String cutId
    );

    @GET("photo/getProjectById")
    Flowable<BaseBean<HousesDistrict>> getProjectById(
            @Query(value = "id") long id,
            @Header("statisticsPageName") String pageName,
            @Header("statisticsPageLevel") int pageLevel,
            @Header("statisticsSource") String source
    );

    /**
     * ForceNewGateway is a fixed header added to every call of this method, on top of the per-call
     * statistics headers. The converter Retrofit was built with turns the raw Map into the request
     * body.
     */
    @Headers("ForceNewGateway: true")
    @POST("order/wordOrder/add")
    Flowable<BaseBean<JobMsgBean>> addWordOrder(
            @Body Map fileBody,
            @Header("statisticsPageName") String pageName,
            @Header("statisticsPageLevel") int pageLevel,
            @Header("statisticsPageAction") String pageAction,
            @Header("statisticsSource") String source
    );

    @GET("queryCustomerInfoByRyUserId")
    Flowable<BaseBean<CrmOrderAddQueryByRyBean>> queryCustomerInfoByRyUserId(
            @Query(value = "ryUserId") String ryUserId,
            @Header("statisticsPageName") String pageName,
            @Header("statisticsPageLevel") int pageLevel,
            @Header("statisticsSource") String source
    );

    /**
     * The caller supplies the whole multipart body, parts included. Update and add take the same
     * body form and return the same reply type.
     */
    @POST("job/update")
    Flowable<BaseBean<JobMsgBean>> updateJob(
            @Body MultipartBody multipartBody
    );

    @POST("job/add")
    Flowable<BaseBean<JobMsgBean>> addJob(
            @Body MultipartBody multipartBody
    );

    /**
     * crmId is put into the URL path, and Retrofit URL-encodes it by default.
     */
    @GET("message/get/{crmId}")
    Flowable<BaseBean<JobMsgBean>> getMessageByCrmId(@Path(value = "crmId") String crmId);


    @POST("patrolNew/insert")
    Flowable<BaseBean<PatrolEventEntity>> insertPatrolNew(
            @Body MultipartBody multipartBody,
            @Header("statisticsPageName") String pageName,
            @Header("statisticsPageLevel") int pageLevel,
            @Header("statisticsPageAction") String pageAction,
            @Header("statisticsSource") String source
    );

}
