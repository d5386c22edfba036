/*
 * Specializes CacheEntry for a list of BundleEntity, with String as the second argument.
 */
package com.evlenor.guanjia.reactnative.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.reactnative.data.BundleEntity;

import java.util.List;

public class BundleListCache extends CacheEntry<List<BundleEntity>,String> {
}
