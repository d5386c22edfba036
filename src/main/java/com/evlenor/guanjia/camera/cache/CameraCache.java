package com.evlenor.guanjia.camera.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * @Package: com.evlenor.guanjia.camera.data.cache
 * @ClassName: CameraCache
 */
public class CameraCache extends CacheEntry {
}
