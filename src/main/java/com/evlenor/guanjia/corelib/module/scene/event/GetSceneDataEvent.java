/*
 * Cache entry event typed on SceneEntity and String with an action field, structurally identical
 * to CheckSceneDataEvent.
 */
package com.evlenor.guanjia.corelib.module.scene.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;

import lombok.Data;

/**
 * 描述：获取场景信息
 */
@Data
public class GetSceneDataEvent extends CacheEntry<SceneEntity, String> {
    private String action;
}
