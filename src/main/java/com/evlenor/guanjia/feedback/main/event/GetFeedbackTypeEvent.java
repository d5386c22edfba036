package com.evlenor.guanjia.feedback.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.feedback.main.bean.FeedbackTypeEntity;

import java.util.List;

/**
 * EventBus event for loading feedback types: data holds the type list, extra a failure message.
 */
public class GetFeedbackTypeEvent extends CacheEntry<List<FeedbackTypeEntity>, String> {
}
