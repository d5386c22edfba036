/*
 * Retrofit endpoint: a GET to the relative path app/config, yielding a Flowable of the wrapped
 * ConfigEntity response.
 */
package com.evlenor.guanjia.config.api;

import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface ConfigService {

    @GET("app/config")
    Flowable<BaseBean<ConfigEntity>> fetchConfig();
}
