/*
 * Event subclass of CacheEntry, typed on AccessTokenInfo and String, with no state beyond what it
 * inherits.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;

public class AccessTokenResultEvent extends CacheEntry<AccessTokenInfo, String> {
}
