/*
 * EventBus payload for fetchHistoryTemplate's start, result or error, keyed by a String.
 */
package com.evlenor.guanjia.camera.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;

public class MarkTemplateHistoryCache extends CacheEntry<MarkTemplateEntity, String> {
}
