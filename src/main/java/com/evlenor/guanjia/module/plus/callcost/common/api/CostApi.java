package com.evlenor.guanjia.module.plus.callcost.common.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostPageEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.MoneyEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.TagEntity;
import com.evlenor.guanjia.module.plus.callcost.handle.data.SmsTemplateEntity;
import com.evlenor.guanjia.module.plus.callcost.main.data.ArrearsSyncStatusEntity;
import com.evlenor.guanjia.module.plus.callcost.main.data.CostAutoStatusEntity;
import com.evlenor.guanjia.module.plus.callcost.main.data.CostAutoTipsEntity;
import com.evlenor.guanjia.module.plus.callcost.main.data.CostDashBoardEntity;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 催费接口: the fee-reminder screens' lists, filters, dashboard and reminder channels. Every call
 * sends the page name and level as statistics headers, like the other APIs.
 */
public interface CostApi {

    /** Amount presets of the filter ("1000 元以上" ...). */
    @GET("callCost/arrearsAmount")
    Flowable<BaseBean<List<MoneyEntity>>> getArrearsAmount(@Header("statisticsPageName") String pageName,
                                                            @Header("statisticsPageLevel") int pageLevel);

    /** House tags that bills can be filtered by. */
    @GET("callCost/tags")
    Flowable<BaseBean<List<TagEntity>>> getTags(@Header("statisticsPageName") String pageName,
                                                 @Header("statisticsPageLevel") int pageLevel);

    /** The explanation of the house tags. */
    @GET("callCost/tagDesc")
    Flowable<BaseBean<String>> getTagDesc(@Header("statisticsPageName") String pageName,
                                          @Header("statisticsPageLevel") int pageLevel);

    /** Whether SMS reminders are blocked for the user's project. */
    @GET("callCost/blockSmsSwitch")
    Flowable<BaseBean<Boolean>> getBlockSmsSwitch(@Header("statisticsPageName") String pageName,
                                                  @Header("statisticsPageLevel") int pageLevel);

    /** The automatic-reminder tips to show once. */
    @GET("callCost/autoTips")
    Flowable<BaseBean<CostAutoTipsEntity>> getAutoTips(@Header("statisticsPageName") String pageName,
                                                       @Header("statisticsPageLevel") int pageLevel);

    /** State of the automatic-reminder job. */
    @GET("callCost/autoStatus")
    Flowable<BaseBean<CostAutoStatusEntity>> getAutoStatus(@Header("statisticsPageName") String pageName,
                                                           @Header("statisticsPageLevel") int pageLevel);

    /** Closes the notice of the automatic-reminder job in the given state. */
    @FormUrlEncoded
    @POST("callCost/autoStatus/close")
    Flowable<BaseBean<String>> closeAutoStatus(@Field("jobStatus") int jobStatus,
                                               @Header("statisticsPageName") String pageName,
                                               @Header("statisticsPageLevel") int pageLevel);

    /** Arrears dashboard of the user's project. */
    @GET("callCost/dashboard")
    Flowable<BaseBean<CostDashBoardEntity>> getDashBoard(@Header("statisticsPageName") String pageName,
                                                         @Header("statisticsPageLevel") int pageLevel);

    /**
     * One page of house bills. Null filters are left out; sort and status -1 mean none;
     * selectAll asks for every matching bill in one page (to check them all).
     */
    @FormUrlEncoded
    @POST("callCost/urgingFeeInfo")
    Flowable<BaseBean<CostPageEntity<CostEntity>>> getUrgingFeeInfo(@Field("pageNo") int pageNo,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("keyword") String keyword,
                                                                    @Field("selectAll") boolean selectAll,
                                                                    @Field("sort") int sort,
                                                                    @Field("status") int status,
                                                                    @Field("tagCode") String tagCode,
                                                                    @Field("amountRange") String amountRange,
                                                                    @Field("maxAmount") String maxAmount,
                                                                    @Field("minAmount") String minAmount,
                                                                    @Header("statisticsPageName") String pageName,
                                                                    @Header("statisticsPageLevel") int pageLevel);

    /** The bill of one house. */
    @GET("callCost/houseFee")
    Flowable<BaseBean<CostEntity>> getHouseFee(@Query("houseId") long houseId,
                                               @Header("statisticsPageName") String pageName,
                                               @Header("statisticsPageLevel") int pageLevel);

    /** Whether the arrears data is being synced and whether it has been synced. */
    @GET("arrears/syncStatus")
    Flowable<BaseBean<ArrearsSyncStatusEntity>> getSyncStatus(@Header("statisticsPageName") String pageName,
                                                              @Header("statisticsPageLevel") int pageLevel);

    /** The reminder SMS text for one house, or the batch template when houseId is null. */
    @GET("callCost/smsTemplate")
    Flowable<BaseBean<SmsTemplateEntity>> getSmsTemplate(@Query("houseId") String houseId);

    /** Sends one reminder SMS for a house. */
    @FormUrlEncoded
    @POST("callCost/sendSms")
    Flowable<BaseBean<String>> sendSms(@Field("houseId") String houseId, @Field("content") String content);

    /**
     * Records reminders for the given houses (comma-separated ids) through a channel: WEWORK,
     * WECHAT, SMS, PHONE or DOOR. content is the SMS text, visitTime the door visit's time.
     */
    @FormUrlEncoded
    @POST("callCost/push")
    Flowable<BaseBean<String>> pushCallCost(@Field("channel") String channel,
                                            @Field("houseIds") String houseIds,
                                            @Field("content") String content,
                                            @Field("visitTime") String visitTime);
}
