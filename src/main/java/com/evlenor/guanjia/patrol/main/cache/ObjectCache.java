/*
 * CacheEntry holding an untyped Object, so readers must cast it.
 */
package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class ObjectCache extends CacheEntry<Object, String> {
}
