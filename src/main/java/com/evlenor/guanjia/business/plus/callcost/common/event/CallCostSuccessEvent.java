package com.evlenor.guanjia.business.plus.callcost.common.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * A reminder (single or batch) was sent: lists reload and the bill screen closes.
 */
public class CallCostSuccessEvent extends CacheEntry<String, String> {
}
