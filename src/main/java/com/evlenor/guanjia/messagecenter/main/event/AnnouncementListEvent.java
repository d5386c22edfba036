package com.evlenor.guanjia.messagecenter.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;

/**
 * One page of announcements: start, success with the page, failure; the page number is
 * CacheEntry's page.
 */
public class AnnouncementListEvent extends CacheEntry<PageEntity, String> {
}
