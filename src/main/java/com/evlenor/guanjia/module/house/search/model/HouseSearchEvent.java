package com.evlenor.guanjia.module.house.search.model;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;

import java.util.List;

/**
 * Houses found by a keyword search. Status 1 = loading, 2 = data, 3 = failed with a message.
 */
public class HouseSearchEvent extends CacheEntry<List<HouseEntity>, String> {
}
