package com.evlenor.guanjia.camera.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;

/**
 * @Package: com.evlenor.guanjia.camera.data.cache
 * @ClassName: MarkTemplateCache
 */
public class MarkTemplateCache extends CacheEntry<MarkTemplateEntity, String> {
}
