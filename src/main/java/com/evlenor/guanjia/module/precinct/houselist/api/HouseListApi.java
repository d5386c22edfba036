package com.evlenor.guanjia.module.precinct.houselist.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.house.choose.bean.TagEntity;
import com.evlenor.guanjia.module.house.choose.bean.VacantHouseEntity;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 房间列表相关接口
 *
 */
public interface HouseListApi {

    /**
     * 精準化【任务】房间列表
     *
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("visit/searchAccHouse")
    Flowable<BaseBean<List<HouseFloorEntity>>> searchVisitAccHouse(@Body Map<String, Object> body,
                                                                                      @Header("statisticsPageName") String pageName,
                                                                                      @Header("statisticsPageLevel") int pageLevel);

    /**
     * 作业-巡楼-楼栋房屋列表
     *
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("vacantVisit/getVacantHouses")
    Flowable<BaseBean<VacantHouseEntity>> getVacantHouses(@Body Map<String, Object> body,
                                                                                 @Header("statisticsPageName") String pageName,
                                                                                 @Header("statisticsPageLevel") int pageLevel);

    /**
     * 作业-巡楼-楼栋房屋列表
     *
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("customer/searchAccHouse")
    Flowable<BaseBean<List<HouseFloorEntity>>> searchCustomerAccHouse(@Body Map<String, Object> body,
                                                                                     @Header("statisticsPageName") String pageName,
                                                                                     @Header("statisticsPageLevel") int pageLevel);

    /**
     * 獲取棟下的房屋信息
     *
     */
    @POST("customer/searchAccHouseNew")
    Flowable<BaseBean<List<HouseFloorEntity>>> searchCustomerAccHouseNew(@Body Map<String, Object> body,
                                                                                        @Header("statisticsPageName") String pageName,
                                                                                        @Header("statisticsPageLevel") int pageLevel);

    /**
     * 获取 楼盘builidingId 下的楼栋信息
     *
     */
    @GET("vacantVisit/getBuildingInfo")
    Flowable<BaseBean<BuildingSubPageBean.BuildingSubBean>> getBuildingInfo(@Query("buildingId") long buildingId,
                                                                                               @Header("statisticsPageName") String pageName,
                                                                                               @Header("statisticsPageLevel") int pageLevel);

    /**
     * 获取所有的标签（适用于在app端显示）
     *
     */
    @GET("houseTag/tagInfo")
    Flowable<BaseBean<List<TagEntity>>> getTagInfo(@Header("statisticsPageName") String pageName,
                                                                         @Header("statisticsPageLevel") int pageLevel);

}
