package com.evlenor.guanjia.module.main;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Posted by MainActivity when the session is ready (after a start with a fresh login, or on start when already logged in); the home and RN mine tabs load their data on it.
 */
public class UserLoggedInEvent extends CacheEntry<Object, String> {
}
