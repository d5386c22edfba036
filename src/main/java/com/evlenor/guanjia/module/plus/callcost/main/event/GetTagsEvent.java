package com.evlenor.guanjia.module.plus.callcost.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.callcost.common.data.TagEntity;
import java.util.List;

/**
 * House tags of the bill filter. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class GetTagsEvent extends CacheEntry<List<TagEntity>, String> {
}
