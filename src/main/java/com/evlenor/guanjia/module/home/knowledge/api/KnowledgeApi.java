/*
 * Declares the GET endpoint whose string payload KnowledgePresenter passes on as the knowledge
 * page path.
 */
package com.evlenor.guanjia.module.home.knowledge.api;

import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface KnowledgeApi {

    @GET("ahr/login")
    Flowable<BaseBean<String>> login();

}
