/*
 * A cache entry over the customer lookup bean, using the same state codes as the other events: 1
 * loading, 2 success, 3 failure.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.crmorder.bean.CrmOrderAddQueryByRyBean;

public class CrmOrderCache extends CacheEntry<CrmOrderAddQueryByRyBean, String> {
    /**
     * 加载中
     */
    public static final int TYPE_LOADING = 1;
    /**
     * 加载成功
     */
    public static final int TYPE_SUCCESS = 2;
    /**
     * 加载失败
     */
    public static final int TYPE_FAILURE = 3;

}
