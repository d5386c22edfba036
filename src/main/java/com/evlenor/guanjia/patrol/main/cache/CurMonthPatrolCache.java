package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.main.data.CurMonthPatrolEntity;

/**
 * 获取当月巡更统计消息
 */
public class CurMonthPatrolCache extends CacheEntry<CurMonthPatrolEntity, String> {
}
