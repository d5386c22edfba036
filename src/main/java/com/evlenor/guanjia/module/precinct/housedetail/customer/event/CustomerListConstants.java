package com.evlenor.guanjia.module.precinct.housedetail.customer.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;

/**
 * Event posted on EventBus. Its state value says whether the page data or the message has been
 * filled in.
 */
public class CustomerListConstants extends CacheEntry<PageEntity<CustomerEntity>, String> {

    public static final int STATE_REFRESH = 1; //需要显示刷新框
    public static final int STATE_LOAD_MORE = 2; //刷新完毕
    public static final int STATE_FAILED = 3; //请求错误

    /** The page index the request asked for; page 1 replaces the list. */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
