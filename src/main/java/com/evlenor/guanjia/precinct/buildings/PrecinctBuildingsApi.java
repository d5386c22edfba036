/*
 * Retrofit endpoints for a precinct's buildings: one syncs account details and two look up the
 * account's houses. Every call carries page statistics headers, and the two lookups send their
 * filters as a Map body.
 */
package com.evlenor.guanjia.precinct.buildings;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.house.precinct.data.PrecinctBuildingsEntity;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PrecinctBuildingsApi {

    /**
     * Has no body at all, so the only request data are the three statistics headers.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("accountDetail/syncDataNew")
    Flowable<BaseBean<Object>> syncAccountDetail(
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel,
            @Header("statisticsPageAction") String statisticsPageAction
    );

    /**
     * Returns a BuildingSubPageBean for the houses matching the map body, with an explicit JSON
     * content type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("houses/getAccountHouse")
    Flowable<BaseBean<BuildingSubPageBean>> getAccountHouse(
            @Body Map data,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * Unlike the other two calls, this one declares no explicit Content-Type header; it returns a
     * PrecinctBuildingsEntity.
     */
    @POST("houses/getAccountHouseNew")
    Flowable<BaseBean<PrecinctBuildingsEntity>> getAccountHouseNew(
            @Body Map data,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel
    );

}
