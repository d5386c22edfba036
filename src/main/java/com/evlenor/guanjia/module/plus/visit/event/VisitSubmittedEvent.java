package com.evlenor.guanjia.module.plus.visit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * A visit was saved from the newer visit form (lists of visits reload).
 */
public class VisitSubmittedEvent extends CacheEntry<String, String> {
}
