package com.evlenor.guanjia.module.home.errorempty.list.unhandle.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;

/**
 * One page of unhandled records; page is the page that was asked for.
 */
public class UnHandleRecordEvent extends CacheEntry<PageBean<ErrorEmptyRecordEntity>, String> {
}
