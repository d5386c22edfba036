package com.evlenor.guanjia.module.grid.tab.mask;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Posted by GridTabFragment when its top mask is clicked; it carries nothing.
 */
public class GridTabSimple extends CacheEntry<Object, String> {
}
