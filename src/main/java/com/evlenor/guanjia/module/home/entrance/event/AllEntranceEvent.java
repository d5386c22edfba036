package com.evlenor.guanjia.module.home.entrance.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.entrance.data.AllEntranceEntity;

/**
 * 加载全部菜单的事件
 */
public class AllEntranceEvent extends CacheEntry<AllEntranceEntity, String> {
}
