/*
 * Specializes CacheEntry for one BundleEntity, with String as the second argument.
 */
package com.evlenor.guanjia.reactnative.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.reactnative.data.BundleEntity;

public class BundleCache extends CacheEntry<BundleEntity,String> {
}
