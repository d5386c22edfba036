/*
 * Names a CacheEntry with String keys and String values and adds no members of its own.
 */
package com.evlenor.guanjia.corelib.security;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class SecurityInfoStore extends CacheEntry<String, String> {
}
