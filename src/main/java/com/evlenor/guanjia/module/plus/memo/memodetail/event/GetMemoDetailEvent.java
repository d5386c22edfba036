/*
 * Status event for loading one memo's details: success sets data to the fetched MemoEntity, and
 * failure sets extra to the message.
 */
package com.evlenor.guanjia.module.plus.memo.memodetail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;

public class GetMemoDetailEvent extends CacheEntry<MemoEntity, String> {

    // 开始
    public static final int STATUS_LOADING = 1; // executing

    // 成功
    public static final int STATUS_SUCCESS = 2; // success

    // 失败
    public static final int STATUS_FAILURE = 3; // failure

}
