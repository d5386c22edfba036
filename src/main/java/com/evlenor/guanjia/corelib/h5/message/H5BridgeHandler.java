/*
 * Empty subclass of the raw CacheEntry type; all behavior comes from the base class.
 */
package com.evlenor.guanjia.corelib.h5.message;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class H5BridgeHandler extends CacheEntry {

}
