/*
 * Event built on CacheEntry with AccessTokenInfo and String. Its only additions are three public
 * int status constants: 1, 2, 3.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;

public class AccessTokenTypeEvent extends CacheEntry<AccessTokenInfo, String> {
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
}
