package com.evlenor.guanjia.feedback.detail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.feedback.detail.bean.FeedbackDetailEntity;

/**
 * EventBus event for a feedback-detail request: data holds the entity and extra a failure message.
 */
public class FeedbackDetailEvent extends CacheEntry<FeedbackDetailEntity, String> {
}
