package com.evlenor.guanjia.module.plus.visit.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.visit.bean.ProjectStatusBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitOtherHouseBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitPageBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitRecordBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean;

import java.util.List;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 客户拜访: submit a visit, its project's switches, the customer's other houses, a visit and the
 * visit history.
 */
public interface VisitApi {

    /** A "json" part with the visit and one "file" part per photo. */
    @POST("visit/saveVisit")
    Flowable<BaseBean<VisitSubmitResultBean>> saveVisit(@Body MultipartBody body);

    @GET("visit/projectStatus")
    Flowable<BaseBean<ProjectStatusBean>> getProjectStatus(@Query("projectId") long projectId);

    @GET("visit/housesByCustomer")
    Flowable<BaseBean<List<VisitOtherHouseBean>>> getHousesByCustomer(@Query("customerId") long customerId);

    @GET("visit/detail")
    Flowable<BaseBean<VisitBean>> getVisitDetail(@Query("id") long id);

    /** newVisit picks the newer visit form's records. Times are yyyy-MM-dd, null for no bound. */
    @FormUrlEncoded
    @POST("visit/records")
    Flowable<BaseBean<VisitPageBean<VisitRecordBean>>> getVisitRecords(@Field("newVisit") boolean newVisit,
                                                                        @Field("pageNo") int pageNo,
                                                                        @Field("pageSize") int pageSize,
                                                                        @Field("searchKey") String searchKey,
                                                                        @Field("startTime") String startTime,
                                                                        @Field("endTime") String endTime);
}
