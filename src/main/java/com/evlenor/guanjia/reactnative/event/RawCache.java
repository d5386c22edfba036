/*
 * Uses CacheEntry as a raw type, so its generic members lose compile-time type checks.
 */
package com.evlenor.guanjia.reactnative.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class RawCache extends CacheEntry {
}
