package com.evlenor.guanjia.module.plus.questionnaire.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 描述 小区信息接口
 *
 */
public interface HousesDistrictApi {

    /**
     * 获取小区信息
     */
    @GET("houses/getHousesDistrictList/2")
    Flowable<BaseBean<List<HousesDistrict>>> fetchHousesDistrictList(@Header("statisticsPageName") String statisticsPageName,
                                                              @Header("statisticsPageLevel") int statisticsPageLevel);
}
