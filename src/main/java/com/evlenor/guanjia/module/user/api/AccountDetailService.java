/*
 * Declares Retrofit endpoints that read and update the account details. Each call returns an
 * RxJava Flowable that wraps its payload in a BaseBean. Both calls send the statistics page name
 * and level as request headers, and the update also posts a multipart body.
 */
package com.evlenor.guanjia.module.user.api;

import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountDetailService {
    @POST("accountDetail/updateAccountDetail")
    Flowable<BaseBean<String>> updateAccountDetail(
            @Body MultipartBody multipartBody,
            @Header("statisticsPageName") String pageName,
            @Header("statisticsPageLevel") int pageLevel);

    @POST("accountDetail/showAccountDetail")
    Flowable<BaseBean<UserInfo>> showAccountDetail(
            @Header("statisticsPageName") String pageName,
            @Header("statisticsPageLevel") int pageLevel);
}
