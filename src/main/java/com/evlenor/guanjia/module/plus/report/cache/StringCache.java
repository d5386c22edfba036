/*
 * A CacheEntry whose payload and second type argument are both String.
 */
package com.evlenor.guanjia.module.plus.report.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class StringCache extends CacheEntry<String, String> {
}
