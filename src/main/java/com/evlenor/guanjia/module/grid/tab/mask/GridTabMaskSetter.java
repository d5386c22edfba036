package com.evlenor.guanjia.module.grid.tab.mask;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.h5.bean.H5SetMaskData;

/**
 * Posted by H5GridDataTabFragment when its page asks for the grid tab's top mask to be shown or
 * hidden; GridTabFragment applies it.
 */
public class GridTabMaskSetter extends CacheEntry<H5SetMaskData, String> {
}
