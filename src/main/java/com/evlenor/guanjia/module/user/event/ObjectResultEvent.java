/*
 * Event extending CacheEntry with Object and String type arguments, adding no members.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class ObjectResultEvent extends CacheEntry<Object, String> {
}
