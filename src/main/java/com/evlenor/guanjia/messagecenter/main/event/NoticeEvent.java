package com.evlenor.guanjia.messagecenter.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;

/**
 * One page of notices: start, success with the page, failure. pageNo says which page it answers.
 */
public class NoticeEvent extends CacheEntry<PageEntity, String> {
    private int pageNo;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
