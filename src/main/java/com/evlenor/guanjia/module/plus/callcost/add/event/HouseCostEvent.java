package com.evlenor.guanjia.module.plus.callcost.add.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.common.bean.RoomCostBean;

/**
 * Unpaid monthly fees of the bill's house: 1 loading, 2 loaded (data), 3 failed (message).
 */
public class HouseCostEvent extends CacheEntry<RoomCostBean, String> {
}
