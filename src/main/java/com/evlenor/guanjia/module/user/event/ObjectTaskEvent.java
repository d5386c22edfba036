/*
 * Event subclass of CacheEntry typed on Object and String, without members of its own.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class ObjectTaskEvent extends CacheEntry<Object, String> {
}
