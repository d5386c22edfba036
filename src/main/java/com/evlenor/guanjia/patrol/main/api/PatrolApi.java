/*
 * Retrofit declaration of the patrol backend calls. Each method maps to one HTTP request whose
 * response is wrapped in BaseBean and delivered through an RxJava Flowable, so no request goes out
 * until a caller subscribes. Every method takes the statisticsPageName and statisticsPageLevel
 * headers from its caller, and startPatrol also takes statisticsPageAction. Four listing calls
 * send a Map body, and the photo, location, end and start calls send a MultipartBody built by the
 * caller. getHousesDistrictList, getIndex, stopPatrol and continuePatrol send no body. Paths have
 * no leading slash, so Retrofit resolves them against the configured base URL.
 */
package com.evlenor.guanjia.patrol.main.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.evlenor.guanjia.patrol.main.data.CurMonthPatrolEntity;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;
import com.evlenor.guanjia.patrol.main.data.SubTaskEntity;
import com.evlenor.guanjia.patrol.main.data.TasksMapEntity;
import com.evlenor.guanjia.patrol.main.data.TodayTaskEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PatrolApi {

    /**
     * This is the only GET. Its last path segment is fixed in the annotation, so every call
     * requests the same resource and callers can vary only the two statistics headers.
     */
    @GET("houses/getHousesDistrictList/2")
    Flowable<BaseBean<List<HousesDistrict>>> getHousesDistrictList(
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 获取待执行任务-地图
     */
    @Headers("ForceNewGateway: true")
    @POST("order/patrolNew/patrolTaskMapsGather")
    Flowable<BaseBean<List<TasksMapEntity>>> getPatrolTasksMap(@Body Map map,
                                                        @Header("statisticsPageName") String statisticsPageName,
                                                        @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * 巡更任务列表
     */
    @Headers("ForceNewGateway: true")
    @POST("order/patrolNew/patrolGetTask")
    Flowable<BaseBean<List<TodayTaskEntity>>> getPatrolTasks(@Body Map map,
                                                      @Header("statisticsPageName") String statisticsPageName,
                                                      @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * 获取首页数据
     */
    @Headers("IsNewGateway: true")
    @POST("order/patrolNew/getIndex")
    Flowable<BaseBean<PatrolBean>> getIndex(@Header("statisticsPageName") String statisticsPageName,
                                     @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * 拍照
     */
    @POST("patrolNew/photoCache")
    Flowable<BaseBean<PatrolEventEntity>> uploadPhotoCache(@Body MultipartBody body,
                                                    @Header("statisticsPageName") String statisticsPageName,
                                                    @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * 上传地址
     */
    @Headers("IsNewGateway: true")
    @POST("order/patrolNew/location")
    Flowable<BaseBean<PatrolBean>> uploadLocation(@Body MultipartBody body,
                                           @Header("statisticsPageName") String statisticsPageName,
                                           @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * 结束巡更
     */
    @POST("patrolNew/endNew")
    Flowable<BaseBean<PatrolBean>> endPatrol(@Body MultipartBody body,
                                      @Header("statisticsPageName") String statisticsPageName,
                                      @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * 巡更子任务列表
     */
    @Headers("ForceNewGateway: true")
    @POST("order/patrolNew/patrolGetSubTask")
    Flowable<BaseBean<List<SubTaskEntity>>> getPatrolSubTasks(@Body Map map,
                                                       @Header("statisticsPageName") String statisticsPageName,
                                                       @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * 开始巡更
     */
    @Headers("IsNewGateway: true")
    @POST("order/patrolNew/start")
    Flowable<BaseBean<PatrolBean>> startPatrol(@Body MultipartBody body,
                                        @Header("statisticsPageName") String statisticsPageName,
                                        @Header("statisticsPageLevel") int statisticsPageLevel,
                                        @Header("statisticsPageAction") String statisticsPageAction
    );

    /**
     * 获取当月巡更统计
     */
    @Headers("ForceNewGateway: true")
    @POST("order/patrolNew/findCountByMonth")
    Flowable<BaseBean<CurMonthPatrolEntity>> findCountByMonth(@Body Map map,
                                                       @Header("statisticsPageName") String statisticsPageName,
                                                       @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 巡更暂停
     */
    @Headers("ForceNewGateway: true")
    @POST("order/patrolNew/stop")
    Flowable<BaseBean<PatrolBean>> stopPatrol(@Header("statisticsPageName") String statisticsPageName,
                                       @Header("statisticsPageLevel") int statisticsPageLevel
    );

    /**
     * 继续巡检
     */
    @Headers("ForceNewGateway: true")
    @POST("order/patrolNew/continuePatrol")
    Flowable<BaseBean<PatrolBean>> continuePatrol(@Header("statisticsPageName") String statisticsPageName,
                                           @Header("statisticsPageLevel") int statisticsPageLevel);
}
