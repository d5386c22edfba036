package com.evlenor.guanjia.module.home.search.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

/**
 * 搜索结果状态
 * <p/>
 */

public class SearchStatus extends CacheEntry<PageBean<JobMsgBean>, String> {
    /**
     * 加载中
     */
    public static final int STATE_LOADING = 1;
    /**
     * 加载成功
     */
    public static final int STATE_SUCCESS = 2;
    /**
     * 加载失败
     */
    public static final int STATE_FAILURE = 3;

    /**
     * The page index the search asked for; the STATE_* value travels in type.
     */
    private int arg;

    public int getArg() {
        return arg;
    }

    public void setArg(int arg) {
        this.arg = arg;
    }
}
