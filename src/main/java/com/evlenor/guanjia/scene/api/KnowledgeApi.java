/*
 * Declares Retrofit endpoints for the knowledge service: one reports a callback by numeric id, the
 * other fetches a SceneEntity for an action string, both as Flowable.
 */
package com.evlenor.guanjia.scene.api;

import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KnowledgeApi {

    @GET("knowledge/knowledgeCallback")
    Flowable<BaseBean<Object>> getKnowledgeCallback(@Query("id") long id);

    @GET("knowledge/getKnowledge")
    Flowable<BaseBean<SceneEntity>> getKnowledge(@Query("action") String action);

}
