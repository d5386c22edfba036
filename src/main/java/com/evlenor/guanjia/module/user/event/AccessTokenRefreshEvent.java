/*
 * Event type built on CacheEntry with AccessTokenInfo and String type arguments, adding no members
 * of its own.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;

public class AccessTokenRefreshEvent extends CacheEntry<AccessTokenInfo, String> {
}
