package com.evlenor.guanjia.module.plus.visit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.visit.bean.VisitBean;

/**
 * One visit: 1 loading, 2 loaded, 3 failed.
 */
public class VisitDetailEvent extends CacheEntry<VisitBean, String> {
}
