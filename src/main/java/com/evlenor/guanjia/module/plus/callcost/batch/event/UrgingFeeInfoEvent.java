/*
 * A bill-page result event that also carries the page number and selectAll flag of its query, so a
 * subscriber can match each reply to the request that produced it.
 */
package com.evlenor.guanjia.module.plus.callcost.batch.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostPageEntity;

/**
 * One page of bills of the batch screen. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class UrgingFeeInfoEvent extends CacheEntry<CostPageEntity<CostEntity>, String> {
    /**
     * Copied from the query before sending; it stays 0 if never set.
     */
    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Copied from the query; false by default.
     */
    private boolean selectAll;

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }
}
