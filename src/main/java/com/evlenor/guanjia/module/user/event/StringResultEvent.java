/*
 * Event subclass of CacheEntry typed on String and String, adding no members.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class StringResultEvent extends CacheEntry<String, String> {
}
