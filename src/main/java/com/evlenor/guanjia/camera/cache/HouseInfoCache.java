package com.evlenor.guanjia.camera.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.GetHouseEntity;

/**
 * @Package: com.evlenor.guanjia.camera.data.cache
 * @ClassName: HouseInfoCache
 */
public class HouseInfoCache extends CacheEntry<GetHouseEntity, String> {
}
