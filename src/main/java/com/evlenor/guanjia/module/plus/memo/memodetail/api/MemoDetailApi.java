/*
 * Declares the Retrofit calls for one memo: fetching its details and deleting it. Both are GET
 * requests keyed by the id query parameter. Both send the page name and level as statistics
 * headers and return a Flowable of the BaseBean-wrapped response.
 */
package com.evlenor.guanjia.module.plus.memo.memodetail.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MemoDetailApi {

    // 获取备忘录详情
    @GET("memoNew/getMemoDetailInfo")
    Flowable<BaseBean<MemoEntity>> getMemoDetail(@Query("id") long id
            , @Header("statisticsPageName") String header
            , @Header("statisticsPageLevel") int level);

    // 删除备忘录
    @GET("memoNew/deleteMemo")
    Flowable<BaseBean<String>> deleteMemo(@Query("id") long id
            , @Header("statisticsPageName") String header
            , @Header("statisticsPageLevel") int level);
}
