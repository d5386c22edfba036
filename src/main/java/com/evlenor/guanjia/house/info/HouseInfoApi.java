/*
 * Retrofit GET calls that fetch a room's house info together with its customers. Both calls use
 * the same path keyed by room id and send page statistics as request headers.
 */
package com.evlenor.guanjia.house.info;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HouseInfoApi {

    /**
     * The roomId fills the path segment; this variant also sends a statisticsSource header and no
     * mode.
     */
    @GET("houses/getHouseInfoAndCustomer/by/{roomId}")
    Flowable<BaseBean<HouseInfoBean>> getHouseInfo(
            @Path("roomId") long roomId,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel,
            @Header("statisticsSource") String statisticsSource);

    /**
     * Same endpoint with an added mode query parameter, but without the statisticsSource header.
     */
    @GET("houses/getHouseInfoAndCustomer/by/{roomId}")
    Flowable<BaseBean<HouseInfoBean>> getHouseInfoByMode(
            @Path("roomId") long roomId,
            @Query("mode") int mode,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

}
