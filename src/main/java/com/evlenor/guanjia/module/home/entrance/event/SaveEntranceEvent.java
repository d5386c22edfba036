package com.evlenor.guanjia.module.home.entrance.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 保存我的菜单的事件
 */
public class SaveEntranceEvent extends CacheEntry<Object, String> {
}
