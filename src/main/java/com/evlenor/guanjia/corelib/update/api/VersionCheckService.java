/*
 * Declares a Retrofit GET to version/check, resolved against the client's base URL, that emits the
 * BaseBean-wrapped VersionCheckEntity as a Flowable.
 */
package com.evlenor.guanjia.corelib.update.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.update.bean.VersionCheckEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;

/**
 * 【描述】 检查是否有版本更新
 */
public interface VersionCheckService {
    @GET("version/check")
    Flowable<BaseBean<VersionCheckEntity>> checkVersion();
}
