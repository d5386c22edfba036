/*
 * EventBus payload carrying selectTemplate's progress and chosen template, keyed by a String.
 */
package com.evlenor.guanjia.camera.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;

public class MarkTemplateEntryCache extends CacheEntry<MarkTemplateEntity, String> {
}
