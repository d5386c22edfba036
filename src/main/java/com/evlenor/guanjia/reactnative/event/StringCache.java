/*
 * Specializes CacheEntry with String for both type arguments and adds no members.
 */
package com.evlenor.guanjia.reactnative.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class StringCache extends CacheEntry<String,String> {
}
