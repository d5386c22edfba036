/*
 * Specializes CacheEntry to the type arguments Object and String, adding no members.
 */
package com.evlenor.guanjia.common.analytics.store;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class StringStore extends CacheEntry<Object, String> {
}
