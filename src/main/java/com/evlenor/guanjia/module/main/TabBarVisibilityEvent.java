package com.evlenor.guanjia.module.main;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Shows (true) or hides (false) MainActivity's bottom tab bar; posted by H5 tab pages that handle back themselves.
 */
public class TabBarVisibilityEvent extends CacheEntry<Boolean, String> {
}
