/*
 * Retrofit call that posts the device's JPush token as a query parameter, answered with a Flowable
 * of BaseBean<String>.
 */
package com.evlenor.guanjia.push.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PushTokenApi{

    /**
     * 上传设备id
     */
    @POST("accountDetail/updateJpushToken")
    Flowable<BaseBean<String>> uploadJpushToken(@Query("jpushToken") String jpushToken);
}
