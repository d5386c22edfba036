package com.evlenor.guanjia.module.home.tab.api;

import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.home.tab.data.BannerEntity;
import com.evlenor.guanjia.module.home.tab.data.HomeTaskEntity;
import com.evlenor.guanjia.module.home.tab.data.MenuEntranceEntity;
import com.evlenor.guanjia.module.home.tab.data.PendingInfoEntity;
import com.evlenor.guanjia.module.home.tab.data.RemindEntity;
import com.evlenor.guanjia.module.home.tab.data.UserGridInfoEntity;
import com.evlenor.guanjia.module.home.tab.data.VacationStatusEntity;
import com.evlenor.guanjia.module.home.tab.data.WeatherInfoEntity;
import com.evlenor.guanjia.module.home.tab.data.WelcomeInfoEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 工作台API
 * <p/>
 */
public interface HomeApi {

    /**
     * 获取用户所在网格
     *
     * @return 用户所在网格信息
     */
    @GET("staffgrid/grid/getAccountDistForAppByAccountId")
    @Headers("ForceNewGateway: true")
    Flowable<BaseBean<UserGridInfoEntity>> getUserGridInfo(@Header("statisticsPageName") String statisticsPageName,
                                                    @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取工作台待办任务数目
     *
     * @return 待办任务数目
     */
    @POST("message/queryWebProcess")
    Flowable<BaseBean<PendingInfoEntity>> getPendingInfo(@Header("statisticsPageName") String statisticsPageName,
                                                  @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取工作台顶部轮播栏图片
     *
     * @return 图片
     */
    @POST("bannerOperator/bannerApp")
    Flowable<BaseBean<List<BannerEntity>>> getBanners(@Header("statisticsPageName") String statisticsPageName,
                                               @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取工作台城市信息
     *
     * @return 城市信息
     */
    @GET("daysign/weatherInformation")
    Flowable<BaseBean<WeatherInfoEntity>> getWeatherInformation(@QueryMap Map<String, String> params,
                                                         @Header("statisticsPageName") String statisticsPageName,
                                                         @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取工作台待办任务列表
     *
     * @return 待办任务列表
     */
    @POST("message/queryWebProcessDetails")
    Flowable<BaseBean<PageBean<JobMsgBean>>> getProcessDetails(@Body Map params,
                                                        @Header("statisticsPageName") String statisticsPageName,
                                                        @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取事务列表
     *
     * @return 所有事务列表
     */
    @GET("menu/getList")
    Flowable<BaseBean<MenuEntranceEntity>> getMenuEntrances(@Header("statisticsPageName") String statisticsPageName,
                                                     @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 添加常用事务
     *
     * @param menuId                 事务id
     * @param statisticsPageName     统计页名称
     * @param statisticsPageLevel    统计页级别
     * @return 空
     */
    @GET("menu/addRecentlyUsedRecord")
    Flowable<BaseBean<Object>> addRecentlyUsedRecord(@Query("menuId") long menuId,
                                              @Header("statisticsPageName") String statisticsPageName,
                                              @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取休假状态，是否是休假中
     *
     * @return 休假状态
     */
    @GET("staffgrid/scheduleData/getWrokStatus")
    @Headers("ForceNewGateway: true")

    Flowable<BaseBean<VacationStatusEntity>> getWorkStatus(@Header("statisticsPageName") String statisticsPageName,
                                                    @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取全部消息列表
     *
     * @return 消息列表
     */
    @GET("message/findMsgList")
    Flowable<BaseBean<List<RemindEntity>>> getRemindList(@Header("statisticsPageName") String statisticsPageName,
                                                  @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取首页天气
     *
     * @param params 请求参数
     * @return 天气数据
     */
    @GET("staffgrid/weather/get")
    @Headers("ForceNewGateway: true")
    Flowable<BaseBean<WeatherInfoEntity>> getWeather(@QueryMap Map<String, String> params,
                                              @Header("statisticsPageName") String statisticsPageName,
                                              @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取每日欢迎信息
     *
     * @return 每天提醒信息
     */
    @POST("daysign/welcomeMessage")
    Flowable<BaseBean<WelcomeInfoEntity>> getWelcomeMessage(@Header("statisticsPageName") String statisticsPageName,
                                                     @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 排班提醒接口
     *
     * @param statisticsPageName  统计页名称
     * @param statisticsPageLevel 统计页级别
     * @return 是否需要提醒
     */
    @POST("staffgrid/scheduleData/isNotice")
    @Headers("ForceNewGateway: true")
    Flowable<BaseBean<Object>> checkScheduleNotice(@Header("statisticsPageName") String statisticsPageName,
                                            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 排班确认接口
     *
     * @param params              数据
     * @param statisticsPageName  统计页名称
     * @param statisticsPageLevel 统计页级别
     * @return 确认结果
     */
    @POST("staffgrid/scheduleData/confirmNotice")
    @Headers("ForceNewGateway: true")
    Flowable<BaseBean<Object>> confirmNotice(@Body Map params,
                                      @Header("statisticsPageName") String statisticsPageName,
                                      @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取待办任务
     *
     * @param statisticsPageName 页名称
     * @param statisticsPageLevel 页面层级
     * @return 待办任务
     */
    @POST("one-task/apptask-api/getAppHomeTask")
    @Headers("ForceNewGateway: true")
    Flowable<BaseBean<HomeTaskEntity>> getHomeTasks(@Header("statisticsPageName") String statisticsPageName,
                                 @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 点击置顶
     *
     * @param params 参数
     * @param statisticsPageName 页名称
     * @param statisticsPageLevel 页面层级
     * @return 置顶结果
     */
    @POST("one-task/apptask-api/isTopTask")
    @Headers("ForceNewGateway: true")
    Flowable<BaseBean<Object>> checkTopTask(@Body Map params,
                                     @Header("statisticsPageName") String statisticsPageName,
                                     @Header("statisticsPageLevel") int statisticsPageLevel);
}
