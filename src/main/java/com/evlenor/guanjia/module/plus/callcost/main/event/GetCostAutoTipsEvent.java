package com.evlenor.guanjia.module.plus.callcost.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.callcost.main.data.CostAutoTipsEntity;

/**
 * Automatic-reminder tips. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class GetCostAutoTipsEvent extends CacheEntry<CostAutoTipsEntity, String> {
}
