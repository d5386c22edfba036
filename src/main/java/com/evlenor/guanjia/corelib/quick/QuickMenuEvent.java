/*
 * Event type with no members beyond what CacheEntry provides.
 */
package com.evlenor.guanjia.corelib.quick;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class QuickMenuEvent extends CacheEntry {
}
