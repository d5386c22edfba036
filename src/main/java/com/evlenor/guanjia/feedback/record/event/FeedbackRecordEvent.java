package com.evlenor.guanjia.feedback.record.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.feedback.record.bean.FeedbackRecordEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * pageNum is the page the request asked for, so a response can be matched to refresh or load
 * more.
 */
@Getter
@Setter
public class FeedbackRecordEvent extends CacheEntry<PageEntity<FeedbackRecordEntity>, String> {
    private int pageNum;
}
