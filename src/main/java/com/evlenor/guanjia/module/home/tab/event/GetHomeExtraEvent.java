/*
 * Declares a distinct CacheEntry subtype with an Object payload and a String second type argument.
 */
package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class GetHomeExtraEvent extends CacheEntry<Object, String> {
}
