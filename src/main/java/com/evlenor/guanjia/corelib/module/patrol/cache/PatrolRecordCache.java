/*
 * Cache entry typed with String keys and String values that adds no members of its own.
 */
package com.evlenor.guanjia.corelib.module.patrol.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class PatrolRecordCache extends CacheEntry<String, String> {}
