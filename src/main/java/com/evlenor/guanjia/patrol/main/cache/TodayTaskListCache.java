package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.main.data.TodayTaskEntity;

import java.util.List;

/**
 * 巡更任务列表刷新消息
 */
public class TodayTaskListCache extends CacheEntry<List<TodayTaskEntity>, String> {
}
