package com.evlenor.guanjia.module.main;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Posted by MainActivity once the user detail has been loaded; the mine tab then shows it.
 */
public class LoadUserInfoSuccessEvent extends CacheEntry<Object, String> {
}
