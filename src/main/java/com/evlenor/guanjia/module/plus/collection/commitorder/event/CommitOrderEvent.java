package com.evlenor.guanjia.module.plus.collection.commitorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.collection.commitorder.bean.UnifiedOrder;

/**
 * The order created for the request tagged tag (pay, WeChat or WeWork share): 1 loading, 2 created, 3 failed.
 */
public class CommitOrderEvent extends CacheEntry<UnifiedOrder, String> {
    /** The created order. */
    public UnifiedOrder getOrder() {
        return getData();
    }
}
