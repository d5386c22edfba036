package com.evlenor.guanjia.module.home.errorempty.detail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;

/**
 * One wrong/empty-number record loaded by DetailPresenter.loadDetail.
 */
public class GetDetailEvent extends CacheEntry<ErrorEmptyRecordEntity, String> {
}
