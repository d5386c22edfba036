/*
 * CacheEntry with untyped data and a String extra, used for task-read events.
 */
package com.evlenor.guanjia.module.main.notifycache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class TaskReadCache extends CacheEntry<Object, String> {
}
