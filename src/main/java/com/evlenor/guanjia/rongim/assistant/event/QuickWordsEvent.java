package com.evlenor.guanjia.rongim.assistant.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.rongim.assistant.data.QuickWordsEntity;
import java.util.List;

/**
 * The assistant's quick phrases: start, success with the list, failure with the message.
 */
public class QuickWordsEvent extends CacheEntry<List<QuickWordsEntity>, String> {
}
