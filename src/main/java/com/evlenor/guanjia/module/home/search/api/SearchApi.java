package com.evlenor.guanjia.module.home.search.api;

import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 首页搜索接口
 * <p/>
 */
public interface SearchApi {

    /**
     * 搜索
     *
     * @param param 请求参数
     * @return 结果
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("message/find")
    Flowable<BaseBean<PageBean<JobMsgBean>>> findMessages(@Body Map param,
                                                   @Header("statisticsPageName") String statisticsPageName,
                                                   @Header("statisticsPageLevel") int statisticsPageLevel);
}
