/*
 * CacheEntry-based event whose data is a single HouseEntity.
 */
package com.evlenor.guanjia.camera.edit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.HouseEntity;

public class GetHouseEvent extends CacheEntry<HouseEntity,String> {
}
