package com.evlenor.guanjia.module.plus.collection.common.api;

import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.collection.commitorder.bean.UnifiedOrder;
import com.evlenor.guanjia.module.plus.collection.detail.bean.CollectionDetailEntity;
import com.evlenor.guanjia.module.plus.collection.records.bean.CollectionRecordEntity;
import com.evlenor.guanjia.module.plus.common.bean.RoomCostBean;
import com.evlenor.guanjia.module.plus.prestored.add.bean.PrestoredEntity;

import java.util.Map;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 代收接口: unpaid fees of a house, prepayments, the collection order, its QR code and records.
 * An order is only created here; it is paid by the owner through WeChat, and only the backend
 * marks it paid.
 */
public interface CollectionApi {

    /** The unpaid monthly fees of a house and its paying customer. */
    @GET("collection/roomCost")
    Flowable<BaseBean<RoomCostBean>> getRoomCost(@Query("houseId") long houseId,
                                                 @Query("custId") String custId,
                                                 @Header("statisticsPageName") String pageName,
                                                 @Header("statisticsPageLevel") int pageLevel);

    /** Prepayment balances and records of a house. */
    @GET("prestore/info")
    Flowable<BaseBean<PrestoredEntity>> getPrestored(@Query("projectId") long projectId,
                                                     @Query("houseId") long houseId,
                                                     @Header("statisticsPageName") String pageName,
                                                     @Header("statisticsPageLevel") int pageLevel);

    /** Creates the unified (WeChat) order for the chosen fees. */
    @POST("collection/commitOrder")
    Flowable<BaseBean<UnifiedOrder>> commitOrder(@Body Map<String, Object> body,
                                                 @Header("statisticsPageName") String pageName,
                                                 @Header("statisticsPageLevel") int pageLevel);

    /** A QR code (Base64 PNG) of the pay page. */
    @FormUrlEncoded
    @POST("collection/qrCode")
    Flowable<BaseBean<String>> generateQrCode(@Field("pagePath") String pagePath,
                                              @Field("from") String from);

    /** One collection record. */
    @GET("collection/detail")
    Flowable<BaseBean<CollectionDetailEntity>> getDetail(@Query("orderId") long orderId);

    /** A page of collection records of a kind (PROPERTY_FEE ...). */
    @FormUrlEncoded
    @POST("collection/records")
    Flowable<BaseBean<PageEntity<CollectionRecordEntity>>> getRecords(@Field("pageNo") int pageNo,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("keyword") String keyword,
                                                                      @Field("type") String type,
                                                                      @Header("statisticsPageName") String pageName,
                                                                      @Header("statisticsPageLevel") int pageLevel);
}
