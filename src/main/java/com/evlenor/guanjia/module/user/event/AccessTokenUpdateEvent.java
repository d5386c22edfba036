/*
 * Event type extending CacheEntry over AccessTokenInfo and String, with no members beyond the
 * inherited ones.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;

public class AccessTokenUpdateEvent extends CacheEntry<AccessTokenInfo, String> {
}
