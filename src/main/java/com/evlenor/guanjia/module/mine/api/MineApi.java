package com.evlenor.guanjia.module.mine.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.mine.bean.SatisfactionRateEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 我的页API
 */
public interface MineApi {

    /**
     * 满意度、欠费率、回收率
     */
    @GET("staffdata/indicator/getSatisfactionRate")
    Flowable<BaseBean<SatisfactionRateEntity>> getSatisfactionRate(
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);
}
