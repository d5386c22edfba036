package com.evlenor.guanjia.module.plus.questionnaire.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.questionnaire.bean.VoteInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 描述 问卷接口
 *
 */
public interface VoteInfoApi {

    /**
     * 获取问卷列表
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("voteResult/findAllVoteInfo")
    Flowable<BaseBean<List<VoteInfo>>> fetchVoteInfoList(@Body Map body);
}
