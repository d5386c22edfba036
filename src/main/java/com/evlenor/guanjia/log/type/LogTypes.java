/*
 * Declares three int type codes, 1 to 3, on a CacheEntry subtype with String type arguments.
 */
package com.evlenor.guanjia.log.type;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class LogTypes extends CacheEntry<String, String> {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
}
