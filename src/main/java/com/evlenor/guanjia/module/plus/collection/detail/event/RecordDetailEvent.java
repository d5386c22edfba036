/*
 * Carries one collection record over the EventBus; CollectionDetailLoader posts it with type 1
 * before the request, then 2 with the record or 3 with the message.
 */
package com.evlenor.guanjia.module.plus.collection.detail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.collection.detail.bean.CollectionDetailEntity;

/**
 * One collection record: 1 loading, 2 loaded, 3 failed.
 */
public class RecordDetailEvent extends CacheEntry<CollectionDetailEntity, String> {
    /** The record. */
    public CollectionDetailEntity getDetail() {
        return getData();
    }
}
