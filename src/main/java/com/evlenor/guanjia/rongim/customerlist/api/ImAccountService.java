package com.evlenor.guanjia.rongim.customerlist.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;
import com.evlenor.guanjia.rongim.customerlist.bean.GetAccountImUser;
import com.evlenor.guanjia.rongim.customerlist.bean.UnRyUserDataEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * IM account endpoints: the signed-in user's IM account (id, name, portrait and connect token) and
 * the customer lists of the IM tab.
 */
public interface ImAccountService {

    /**
     * 获取当前用户的融云账号与token
     */
    @GET("im/account/getAccountImUser")
    Flowable<BaseBean<GetAccountImUser>> getAccountImUser(@Query("userType") String userType,
                                                          @Query("platform") String platform,
                                                          @Query("ryUserId") String ryUserId,
                                                          @Query("refresh") int refresh);

    /**
     * 已注册融云的客户列表
     */
    @GET("im/customer/ryUserList")
    Flowable<BaseBean<List<CustomerEntity>>> getRyUserList(@Header("statisticsPageName") String statisticsPageName,
                                                           @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 未注册客户列表与邀请内容
     */
    @GET("im/customer/unRyUserList")
    Flowable<BaseBean<UnRyUserDataEntity>> getUnRyUserList(@Header("statisticsPageName") String statisticsPageName,
                                                           @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * 短信邀请未注册客户
     */
    @POST("im/customer/sendSmsInvite")
    Flowable<BaseBean<Object>> sendSmsInvite(@Query("phone") String phone,
                                             @Header("statisticsPageName") String statisticsPageName,
                                             @Header("statisticsPageLevel") int statisticsPageLevel);
}
