package com.evlenor.guanjia.camera.api;

import com.evlenor.guanjia.camera.common.data.GetHouseEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @Package: com.evlenor.guanjia.camera.data.api
 * @ClassName: CameraApi
 */
public interface CameraApi {

    /**
     * 获取房屋信息
     *
     * @param houseId 房屋Id
     * @return 返回房屋信息结构体 {@link GetHouseEntity}
     */
    @GET("houses/getHouseInfoAndCustomer/by/{houseId}")
    Flowable<BaseBean<GetHouseEntity>> getHouseInfoAndCustomer(@Path("houseId") long houseId,
            @Header("statisticsPageName") String page,
            @Header("statisticsPageLevel") int level);

    /**
     * 根据模板id和项目id获取模板信息
     */
    @GET("photo/getTemplateById")
    Flowable<BaseBean<MarkTemplateEntity>> getTemplateById(@Query("id") long id,
            @Query("projectId") long projectId,
            @Header("statisticsPageName") String page,
            @Header("statisticsPageLevel") int level);


}
