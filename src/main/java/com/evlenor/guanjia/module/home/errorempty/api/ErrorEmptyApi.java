package com.evlenor.guanjia.module.home.errorempty.api;

import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 错空号工单API
 */
public interface ErrorEmptyApi {

    /**
     * 分页查询错空号记录
     *
     * @param body state (1 未处理, 3 已处理), page, size
     */
    @POST("callout/wrongNumber/list")
    Flowable<BaseBean<PageBean<ErrorEmptyRecordEntity>>> getRecords(
            @Body Map<String, Object> body,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 错空号记录详情
     */
    @GET("callout/wrongNumber/detail")
    Flowable<BaseBean<ErrorEmptyRecordEntity>> getDetail(
            @Query("id") long id,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 提交正确号码
     *
     * @param body id, rightNum, remark
     */
    @POST("callout/wrongNumber/update")
    Flowable<BaseBean<Object>> updateNumber(
            @Body Map<String, Object> body,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);
}
