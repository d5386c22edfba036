package com.evlenor.guanjia.module.home.errorempty.list.handle.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of handled records; pageNum is the page that was asked for.
 */
@Getter
@Setter
public class HandleListEvent extends CacheEntry<PageBean<ErrorEmptyRecordEntity>, String> {
    private int pageNum;
}
