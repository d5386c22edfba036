/*
 * Declares the Retrofit endpoint that posts a vacant-visit result. The parameter map becomes the
 * request body, and the page name and page level are sent as two statistics headers. The response
 * arrives as a Flowable of BaseBean.
 */
package com.evlenor.guanjia.module.plus.vacant.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface VacantVisitApi {

    /**
     * 提交空置走访结果
     * @param params 参数
     * @param pageName 统计页面名称
     * @param fromType 统计页面层级
     * @return 结果
     */
    @POST("vacantVisit/saveVacantVisitDetail")
    Flowable<BaseBean<Object>> saveVacantVisitDetail(@Body Map params,
                                                 @Header("statisticsPageName") String pageName,
                                                 @Header("statisticsPageLevel") int fromType);
}
