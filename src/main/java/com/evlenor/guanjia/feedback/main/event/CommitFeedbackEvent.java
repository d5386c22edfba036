package com.evlenor.guanjia.feedback.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * EventBus event for a feedback submit: data is the server result, extra an error message.
 */
public class CommitFeedbackEvent extends CacheEntry<Object, String> {
}
