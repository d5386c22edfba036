/*
 * Empty subclass fixing both CacheEntry type parameters to String; it adds nothing else.
 */
package com.evlenor.guanjia.corelib.h5.message;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class H5StringBridgeHandler extends CacheEntry<String, String> {

}
