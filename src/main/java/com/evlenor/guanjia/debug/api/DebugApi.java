package com.evlenor.guanjia.debug.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.debug.data.HouseActiveCustEntity;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls of the debug page: a test read of a house's active customers, and the test-server push of
 * an upgrade tip (answered through the normal version check afterwards).
 */
public interface DebugApi {

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("house/getHouseActiveCust")
    Flowable<BaseBean<HouseActiveCustEntity>> getHouseActiveCust(@Body Map<String, Object> body);

    @POST("version/pushUpgradeTips")
    Flowable<BaseBean<Object>> getUpgradeTips(@Query("tips") String tips);
}
