package com.evlenor.guanjia.baselib.core.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * The older package's name for the result/state event: the same members as CacheEntry.
 */
public class BaseEvent<T, E> extends CacheEntry<T, E> {
}
