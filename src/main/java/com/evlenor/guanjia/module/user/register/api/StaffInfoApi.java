package com.evlenor.guanjia.module.user.register.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.user.register.data.QueryStaffInfoEntity;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StaffInfoApi {

    /**
     * Looks up the staff account bound to a phone number for the legacy password recovery. The
     * answer tells whether the login phone and the staff record's mobile are the same number.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("account/modify/Password/queryStaffInfo")
    Flowable<BaseBean<QueryStaffInfoEntity>> queryStaffInfo(@Body Map body);
}
