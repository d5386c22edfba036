package com.evlenor.guanjia.module.plus.collection.records.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.module.plus.collection.records.bean.CollectionRecordEntity;

/**
 * A page (page) of collection records: 1 loading, 2 loaded, 3 failed.
 */
public class CollectionRecordEvent extends CacheEntry<PageEntity<CollectionRecordEntity>, String> {
}
