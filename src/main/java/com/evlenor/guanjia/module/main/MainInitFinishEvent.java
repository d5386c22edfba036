package com.evlenor.guanjia.module.main;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Posted by MainActivity once its tabs are set up.
 */
public class MainInitFinishEvent extends CacheEntry<Object, String> {
}
