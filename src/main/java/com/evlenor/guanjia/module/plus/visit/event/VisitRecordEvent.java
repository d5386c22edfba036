package com.evlenor.guanjia.module.plus.visit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.visit.bean.VisitPageBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitRecordBean;

/**
 * A page (page) of visit records for a search key and a time span. Codes: Integer.MAX_VALUE - 1 loading,
 * - 2 success, - 3 failure.
 */
public class VisitRecordEvent extends CacheEntry<VisitPageBean<VisitRecordBean>, String> {
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
