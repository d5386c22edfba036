/*
 * CacheEntry carrying a list of HousesDistrict. Its public int constants 1 to 3 are compile-time
 * constants inlined into callers.
 */
package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;

import java.util.List;

/**
 * 更新巡更的小区（楼宇）消息
 */
public class HousesDistrictCache extends CacheEntry<List<HousesDistrict>, String> {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
}
