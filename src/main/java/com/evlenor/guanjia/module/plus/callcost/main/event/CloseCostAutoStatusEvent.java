package com.evlenor.guanjia.module.plus.callcost.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Reply to closing the automatic-reminder notice. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class CloseCostAutoStatusEvent extends CacheEntry<String, String> {
}
