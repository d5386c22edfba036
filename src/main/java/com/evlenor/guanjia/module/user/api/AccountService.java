/*
 * Declares Retrofit endpoints for login, registration, password and user-name changes, employee
 * binding and logout. Each returns an RxJava Flowable that wraps a BaseBean. Most calls post an
 * untyped Map as the body, so field names are not checked at compile time. Only login,
 * modifyPassword, register and modifyUserName set a JSON UTF-8 content type.
 */
package com.evlenor.guanjia.module.user.api;

import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AccountService {
    @POST("account/modify/Password/checkingStaffInfo")
    Flowable<BaseBean<AccessTokenInfo>> checkStaffInfo(@Body Map body);

    @POST("account/forgetBipPassword")
    Flowable<BaseBean<Object>> forgetBipPassword(@Body Map body);

    @POST("account/registeredByBip")
    Flowable<BaseBean<AccessTokenInfo>> registerByBip(@Body Map body);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("login")
    Flowable<BaseBean<AccessTokenInfo>> login(@Body Map body);

    /**
     * Uses PUT instead of POST, as modifyUserName does, so the server must accept that method on
     * this path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @PUT("account/modify/password")
    Flowable<BaseBean<AccessTokenInfo>> modifyPassword(@Body Map body);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("account/registered")
    Flowable<BaseBean<AccessTokenInfo>> register(@Body Map body);

    @POST("account/bingBipWithToCustPhoe")
    Flowable<BaseBean<AccessTokenInfo>> bindBipWithCustomerPhone(@Body Map body);

    @POST("account/modifyAppUserStatus")
    Flowable<BaseBean<Object>> modifyAppUserStatus(@Body Map body);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @PUT("account/modify/userName")
    Flowable<BaseBean<AccessTokenInfo>> modifyUserName(@Body Map body);

    @POST("account/verified/bindEmployee")
    Flowable<BaseBean<AccessTokenInfo>> bindEmployee(@Body Map body);

    /**
     * The token travels in the authorization header, not in a body, and the payload that comes
     * back is a String.
     */
    @GET("logout")
    Flowable<BaseBean<String>> logout(@Header("authorization") String token);


    /**
     * Sends no body at all, only the statistics page name, level and action headers.
     */
    @POST("account/unBindEmployee")
    Flowable<BaseBean<Object>> unbindEmployee(
            @Header("statisticsPageName") String pageName,
            @Header("statisticsPageLevel") int pageLevel,
            @Header("statisticsPageAction") String pageAction);

    /**
     * Returns an AccessTokenInfo like bindEmployee, so callers can treat both responses the same
     * way.
     */
    @POST("account/verified/bindAndUnbindEmployee")
    Flowable<BaseBean<AccessTokenInfo>> bindAndUnbindEmployee(@Body Map body);
}
