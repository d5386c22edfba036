/*
 * EventBus payload carrying refreshTemplateList's status and the fetched template list, keyed by
 * String.
 */
package com.evlenor.guanjia.camera.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;

import java.util.List;

public class MarkTemplateListCache extends CacheEntry<List<MarkTemplateEntity>, String> {
}
