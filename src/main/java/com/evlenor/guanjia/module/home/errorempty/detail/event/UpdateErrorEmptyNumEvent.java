package com.evlenor.guanjia.module.home.errorempty.detail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * The corrected number was submitted; both list tabs reload their first page on success.
 */
public class UpdateErrorEmptyNumEvent extends CacheEntry<Object, String> {
}
