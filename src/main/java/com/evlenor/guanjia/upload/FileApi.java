/*
 * Synchronous Retrofit calls for upload signing: uploadSignature posts to a fixed gateway path
 * with a header, and uploadToUrl posts a map to any full URL.
 */
package com.evlenor.guanjia.upload;

import com.evlenor.guanjia.corelib.network.BaseBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FileApi {

    @POST("base/mgr/files/signature")
    @Headers( {"ForceNewGateway: true"})
    Call<BaseBean<String>> uploadSignature(@Body Map params);

    @POST()
    Call<BaseBean<String>> uploadToUrl(@Url String url, @Body Map params);

}
