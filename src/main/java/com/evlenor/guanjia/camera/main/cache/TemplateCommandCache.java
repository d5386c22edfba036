/*
 * EventBus payload for submitMark's status and the returned command entity, keyed by String.
 */
package com.evlenor.guanjia.camera.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.main.data.TemplateCommandEntity;

public class TemplateCommandCache extends CacheEntry<TemplateCommandEntity, String> {
}
