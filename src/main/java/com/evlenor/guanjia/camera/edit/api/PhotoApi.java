/*
 * Retrofit declarations for the photo edit requests: the project list, the floor and house list of
 * one building, and a paged building list. Each returns an RxJava Flowable of a BaseBean wrapper.
 */
package com.evlenor.guanjia.camera.edit.api;

import com.evlenor.guanjia.camera.common.data.HouseFloorEntity;
import com.evlenor.guanjia.camera.common.data.ProjectEntity;
import com.evlenor.guanjia.camera.edit.data.GetBuildingEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhotoApi {

    @GET("photo/getProject")
    Flowable<BaseBean<List<ProjectEntity>>> getProjects();

    @GET("photo/getHouseFloorInfoList")
    Flowable<BaseBean<List<HouseFloorEntity>>> getHouseFloorInfoList(@Query("buildingId") long buildingId);

    @POST("photo/getBuildingList")
    Flowable<BaseBean<GetBuildingEntity>> getBuildingList(@Body Map map);
}
