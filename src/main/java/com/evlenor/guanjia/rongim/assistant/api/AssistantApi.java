package com.evlenor.guanjia.rongim.assistant.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.rongim.assistant.data.QuickWordsEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The chat assistant's quick phrases.
 */
public interface AssistantApi {

    /**
     * 快捷语列表
     */
    @GET("im/assistant/quickWords")
    Flowable<BaseBean<List<QuickWordsEntity>>> getQuickWords(@Query("targetId") String targetId);
}
