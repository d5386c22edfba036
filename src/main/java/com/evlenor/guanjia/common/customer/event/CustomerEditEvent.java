package com.evlenor.guanjia.common.customer.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Posted when a customer's data was edited; code 2 means saved, so customer lists reload.
 */
public class CustomerEditEvent extends CacheEntry<Object, String> {
    public static final int CODE_SAVED = 2;
}
