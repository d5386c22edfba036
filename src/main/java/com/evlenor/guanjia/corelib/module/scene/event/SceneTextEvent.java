package com.evlenor.guanjia.corelib.module.scene.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 描述：场景事件，携带文本数据
 */
public class SceneTextEvent extends CacheEntry<String, String> {
}
