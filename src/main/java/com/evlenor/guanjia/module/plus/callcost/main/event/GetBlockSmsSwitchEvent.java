package com.evlenor.guanjia.module.plus.callcost.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Whether SMS reminders are blocked. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class GetBlockSmsSwitchEvent extends CacheEntry<Boolean, String> {
}
