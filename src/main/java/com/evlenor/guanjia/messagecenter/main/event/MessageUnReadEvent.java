package com.evlenor.guanjia.messagecenter.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.messagecenter.main.data.MessageUnReadEntity;

/**
 * The message centre's unread counts: start, success with the counts, failure.
 */
public class MessageUnReadEvent extends CacheEntry<MessageUnReadEntity, String> {
}
