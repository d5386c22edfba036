package com.evlenor.guanjia.messagecenter.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.messagecenter.main.data.MessageUnReadEntity;

/**
 * Unread counts for the home tab's message entrance (UnReadPresenter): start, success, failure.
 */
public class UnReadCache extends CacheEntry<MessageUnReadEntity, String> {
}
