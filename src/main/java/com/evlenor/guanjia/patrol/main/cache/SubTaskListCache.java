package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.main.data.SubTaskEntity;

import java.util.List;

/**
 * 巡更子任务刷新事件
 */
public class SubTaskListCache extends CacheEntry<List<SubTaskEntity>, String> {
}
