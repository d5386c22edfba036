/*
 * Event with no members of its own, reusing CacheEntry's type and extra fields to report
 * app-update check progress.
 */
package com.evlenor.guanjia.debug.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class AppUpdateEvent extends CacheEntry<Object, String> {
}
