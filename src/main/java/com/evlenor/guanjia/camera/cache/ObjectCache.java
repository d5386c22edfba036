package com.evlenor.guanjia.camera.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * @Package: com.evlenor.guanjia.camera.data.cache
 * @ClassName: ObjectCache
 */
public class ObjectCache extends CacheEntry<Object, String> {
}
