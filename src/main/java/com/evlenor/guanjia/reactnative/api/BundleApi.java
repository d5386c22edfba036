/*
 * Declares two Retrofit POST endpoints for bundle resource-pack info. Each returns a Flowable of a
 * BaseBean wrapper: one fetches the whole list with no request body, and the other sends a Map as
 * the body to fetch a single entry.
 */
package com.evlenor.guanjia.reactnative.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.reactnative.data.BundleEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BundleApi {
    /**
     * 查询bundle列表
     */
    @Headers({"ForceNewGateway: true"})
    @POST("base/appResourcePack/queryResourcePackInfos")
    Flowable<BaseBean<List<BundleEntity>>> queryResourcePackInfos();

    /**
     * 查询bundle信息
     */
    @Headers({"ForceNewGateway: true"})
    @POST("base/appResourcePack/queryResourcePackInfo")
    Flowable<BaseBean<BundleEntity>> queryResourcePackInfo(@Body Map body);
}
