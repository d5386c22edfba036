package com.evlenor.guanjia.module.plus.vacant.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 保存空置走访详情事件
 */
public class VacantSaveEvent extends CacheEntry<Object, String> {
}
