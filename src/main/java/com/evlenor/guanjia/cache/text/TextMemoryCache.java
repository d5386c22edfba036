/*
 * An empty CacheEntry subtype whose two type arguments are both String.
 */
package com.evlenor.guanjia.cache.text;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class TextMemoryCache extends CacheEntry<String, String>
{

}
