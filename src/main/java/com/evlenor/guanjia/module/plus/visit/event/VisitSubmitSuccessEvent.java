package com.evlenor.guanjia.module.plus.visit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * A visit was saved from the visit form (lists of visits reload).
 */
public class VisitSubmitSuccessEvent extends CacheEntry<String, String> {
}
