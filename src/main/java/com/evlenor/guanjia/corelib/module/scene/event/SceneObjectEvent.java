package com.evlenor.guanjia.corelib.module.scene.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 描述：场景事件，携带任意对象数据
 */
public class SceneObjectEvent extends CacheEntry<Object, String> {
}
