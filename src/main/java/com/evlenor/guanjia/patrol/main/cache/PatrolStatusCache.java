package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.common.PatrolBean;

/**
 * 巡更状态事件
 */
public class PatrolStatusCache extends CacheEntry<PatrolBean, String> {
}
