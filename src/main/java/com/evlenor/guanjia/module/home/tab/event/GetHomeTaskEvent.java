package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.HomeTaskEntity;

/**
 * 首页任务数据
 *
 */
public class GetHomeTaskEvent extends CacheEntry<HomeTaskEntity, String> {
}
