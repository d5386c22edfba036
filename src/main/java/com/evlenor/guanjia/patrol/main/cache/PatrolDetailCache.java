package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.common.PatrolBean;

/**
 * 巡更详情事件
 */
public class PatrolDetailCache extends CacheEntry<PatrolBean, String> {
}
