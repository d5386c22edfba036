package com.evlenor.guanjia.module.plus.callcost.add.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;

/**
 * The bill of a house opened by id. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class HouseFeeEvent extends CacheEntry<CostEntity, String> {
}
