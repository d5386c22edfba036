/*
 * Retrofit endpoints for the memo add screen. Each returns a Flowable of the BaseBean response
 * wrapper and tags the request with the statisticsPageName and statisticsPageLevel headers.
 * MemoAddModelImpl subscribes to them on NetClient's Rx scheduler and reads results through
 * ResultObserver.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.CrmOrderAddQueryByRyBean;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.HouseInfoEntity;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MemoAddApi {
    /**
     * The house id goes into the URL path; the response pairs the house with its customers.
     */
    @GET("houses/getHouseInfoAndCustomer/by/{houseId}")
    Flowable<BaseBean<HouseInfoEntity>> getHouseInfo(@Path("houseId") long houseId,
                                                                  @Header("statisticsPageName") String pageName,
                                                                  @Header("statisticsPageLevel") int pageLevel);

    /**
     * Takes the whole multipart form as the body; the model adds an id part only when editing, and
     * that part is what separates an edit from a new memo.
     */
    @POST("memo/createOrUpdate")
    Flowable<BaseBean<MemoEntity>> createOrUpdateMemo(@Body MultipartBody formBody,
                                                                 @Header("statisticsPageName") String pageName,
                                                                 @Header("statisticsPageLevel") int pageLevel);

    /**
     * Looks up customer info by ryUserId, which is sent as a query parameter.
     */
    @GET("queryCustomerInfoByRyUserId")
    Flowable<BaseBean<CrmOrderAddQueryByRyBean>> queryCustomerByRyUserId(@Query("ryUserId") String ryUserId,
                                                                            @Header("statisticsPageName") String pageName,
                                                                            @Header("statisticsPageLevel") int pageLevel);

}
