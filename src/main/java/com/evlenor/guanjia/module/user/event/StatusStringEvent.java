/*
 * Event extending CacheEntry over String and String that adds three public int status codes, 1 to
 * 3.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class StatusStringEvent extends CacheEntry<String, String> {
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
}
