package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.common.PatrolBean;

/**
 * 当前巡更状态事件
 */
public class PatrolCache extends CacheEntry<PatrolBean, String> {
}
