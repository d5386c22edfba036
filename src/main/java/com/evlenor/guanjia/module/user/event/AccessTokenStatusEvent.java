/*
 * Event extending CacheEntry over AccessTokenInfo and String, declaring three public int status
 * constants with values 1, 2 and 3.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;

public class AccessTokenStatusEvent extends CacheEntry<AccessTokenInfo, String> {
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
}
