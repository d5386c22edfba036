/*
 * CacheEntry-based event whose data is a single ProjectEntity.
 */
package com.evlenor.guanjia.camera.edit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.ProjectEntity;

public class GetProjectEvent extends CacheEntry<ProjectEntity,String> {
}
