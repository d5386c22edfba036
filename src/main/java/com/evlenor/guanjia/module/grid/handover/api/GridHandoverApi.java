package com.evlenor.guanjia.module.grid.handover.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.grid.handover.bean.GridHandoverInfoEntity;
import com.evlenor.guanjia.module.grid.handover.bean.GridHandoverResultEntity;
import com.evlenor.guanjia.module.grid.handover.bean.GridStatusEntity;
import com.evlenor.guanjia.module.grid.handover.bean.StaffEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Grid handover service (staffgrid gateway). Like the other services, every call sends the page
 * name and level as statisticsPageName / statisticsPageLevel headers.
 */
public interface GridHandoverApi {

    /**
     * Whether the signed-in account has a grid, and the state of its last handover application.
     */
    @GET("staffgrid/gridHandover/getGridStatus")
    Flowable<BaseBean<GridStatusEntity>> getGridStatus(
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * The current housekeeper, the grids and projects to hand over, and the handover reasons.
     */
    @GET("staffgrid/gridHandover/getHandoverInfo")
    Flowable<BaseBean<GridHandoverInfoEntity>> getHandoverInfo(
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * Staff members registered under a mobile phone number (none, one or several).
     */
    @GET("staffgrid/gridHandover/queryStaffByPhone")
    Flowable<BaseBean<List<StaffEntity>>> queryStaffByPhone(
            @Query("phone") String phone,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * Checks a new person's ID card number before the person is entered as housekeeper.
     */
    @GET("staffgrid/gridHandover/checkIdCardNum")
    Flowable<BaseBean<Object>> checkIdCardNum(
            @Query("creditNo") String creditNo,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * Submits a handover for review. The answer is the new application id.
     */
    @POST("staffgrid/gridHandover/commit")
    Flowable<BaseBean<String>> commitGridHandover(
            @Body Map<String, Object> body,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * The review result of one handover application.
     */
    @GET("staffgrid/gridHandover/getHandoverResult")
    Flowable<BaseBean<GridHandoverResultEntity>> getHandoverResult(
            @Query("applyId") String applyId,
            @Header("statisticsPageName") String statisticsPageName,
            @Header("statisticsPageLevel") int statisticsPageLevel);
}
