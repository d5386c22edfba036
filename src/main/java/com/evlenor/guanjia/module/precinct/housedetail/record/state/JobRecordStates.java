/*
 * Carries one job-record load result as an event. The presenter sets type to STATE_LOADING,
 * STATE_SUCCESS or STATE_ERROR, puts the page in data on success or the message in extra on error,
 * and keeps the requested page in index.
 */
package com.evlenor.guanjia.module.precinct.housedetail.record.state;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

/**
 * 作业记录数据
 *
 */
public class JobRecordStates extends CacheEntry<PageBean<JobMsgBean>,String> {

    /**正在加载*/
    public static final int STATE_LOADING = 1;
    /**加载成功*/
    public static final int STATE_SUCCESS = 2;
    /**加载失败*/
    public static final int STATE_ERROR = 3;

    /** The page index the request asked for. */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
