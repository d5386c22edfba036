package com.evlenor.guanjia.module.plus.callcost.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.callcost.common.data.MoneyEntity;
import java.util.List;

/**
 * Amount presets of the bill filter. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class ArrearsAmountEvent extends CacheEntry<List<MoneyEntity>, String> {
}
