package com.evlenor.guanjia.corelib.module.scene.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 描述：场景已展示的回调结果
 */
public class KnowledgeCallbackEvent extends CacheEntry<Object, String> {
}
