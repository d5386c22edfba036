package com.evlenor.guanjia.module.work.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Result of the precinct data sync. Status 1 = running, 2 = done, 3 = failed with a message.
 */
public class SyncDataEvent extends CacheEntry<Object, String> {
}
