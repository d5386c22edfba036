/*
 * A CacheEntry with an untyped payload and a String extra, posted for loads by key.
 */
package com.evlenor.guanjia.module.main.popup.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class ObjectCache extends CacheEntry<Object,String> {

}
