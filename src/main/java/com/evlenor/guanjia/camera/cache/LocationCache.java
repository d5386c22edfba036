package com.evlenor.guanjia.camera.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.LocationEntity;

/**
 * @Package: com.evlenor.guanjia.camera.data.cache
 * @ClassName: LocationCache
 */
public class LocationCache extends CacheEntry<LocationEntity, String> {

}
