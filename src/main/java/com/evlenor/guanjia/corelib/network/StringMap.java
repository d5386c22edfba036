package com.evlenor.guanjia.corelib.network;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Description: 键和值都为 String 的 CacheEntry
 */

public class StringMap extends CacheEntry<String, String> {


}
