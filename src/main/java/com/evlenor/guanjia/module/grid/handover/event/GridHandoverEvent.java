package com.evlenor.guanjia.module.grid.handover.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Result of submitting a grid handover; the data is the new handover application id.
 */
public class GridHandoverEvent extends CacheEntry<String, String> {
}
