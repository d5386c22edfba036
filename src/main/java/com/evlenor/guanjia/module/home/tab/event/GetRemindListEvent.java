package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.RemindEntity;

import java.util.List;

/**
 * 智能提醒数据
 *
 */
public class GetRemindListEvent extends CacheEntry<List<RemindEntity>, String> {
}
