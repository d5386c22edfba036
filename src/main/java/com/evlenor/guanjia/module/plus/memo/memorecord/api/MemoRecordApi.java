/*
 * Retrofit endpoint that POSTs a parameter map as the request body and returns one page of memo
 * history records wrapped in BaseBean.
 */
package com.evlenor.guanjia.module.plus.memo.memorecord.api;

import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.memo.memorecord.data.MemoRecordEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MemoRecordApi {

    // 获取备忘录历史记录
    @POST("memoNew/getMemoHistoryRecord")
    Flowable<BaseBean<PageBean<MemoRecordEntity>>> getMemoRecord(@Body Map params);
}
