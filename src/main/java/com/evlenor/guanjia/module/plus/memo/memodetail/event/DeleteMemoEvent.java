/*
 * Status event for deleting a memo: success sets data to the deleted id, and failure sets extra to
 * the message.
 */
package com.evlenor.guanjia.module.plus.memo.memodetail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class DeleteMemoEvent extends CacheEntry<Long, String> {

    // 开始
    public static final int STATUS_LOADING = 1; // executing

    // 成功
    public static final int STATUS_SUCCESS = 2; // success

    // 失败
    public static final int STATUS_FAILURE = 3; // failure
}
