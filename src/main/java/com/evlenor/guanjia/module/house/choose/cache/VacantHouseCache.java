package com.evlenor.guanjia.module.house.choose.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.house.choose.bean.VacantHouseEntity;

/**
 * 空置房屋缓存
 */
public class VacantHouseCache extends CacheEntry<VacantHouseEntity, String> {
}
