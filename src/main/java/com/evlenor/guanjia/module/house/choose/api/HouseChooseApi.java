/*
 * Retrofit declaration of one GET endpoint returning a wrapped string, the arrears switch-off tip
 * text, with page name and level sent as statistics headers.
 */
package com.evlenor.guanjia.module.house.choose.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface HouseChooseApi {

    /**
     * 查看全部欠费的提示信息
     */
    @GET("houseTag/switchOffTips")
    Flowable<BaseBean<String>> getSwitchOffTips(
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

}
