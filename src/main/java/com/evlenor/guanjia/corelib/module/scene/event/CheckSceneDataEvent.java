/*
 * Cache entry event typed on SceneEntity and String, carrying an action field with
 * Lombok-generated accessors.
 */
package com.evlenor.guanjia.corelib.module.scene.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;

import lombok.Data;

/**
 * 描述：检查场景信息
 */
@Data
public class CheckSceneDataEvent extends CacheEntry<SceneEntity, String> {
    private String action;

}
