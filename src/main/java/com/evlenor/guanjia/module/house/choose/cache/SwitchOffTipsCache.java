package com.evlenor.guanjia.module.house.choose.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 查看全部欠费的提示信息
 */
public class SwitchOffTipsCache extends CacheEntry<String, String> {
}
