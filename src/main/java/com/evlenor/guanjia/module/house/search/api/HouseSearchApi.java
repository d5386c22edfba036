package com.evlenor.guanjia.module.house.search.api;

import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Searches the account's houses by room number or name.
 */
public interface HouseSearchApi {

    /**
     * The body is {"keyword": text, "mode": mode}; mode is the house picker mode the search page
     * was opened with.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("houses/searchAccountHouse")
    Flowable<BaseBean<List<HouseEntity>>> searchHouse(@Body Map<String, Object> body,
                                                      @Header("statisticsPageName") String pageName,
                                                      @Header("statisticsPageLevel") int pageLevel);
}
