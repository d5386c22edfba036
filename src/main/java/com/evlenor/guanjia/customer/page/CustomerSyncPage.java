package com.evlenor.guanjia.customer.page;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;

/**
 * Cache entry holding one page of customers. Page types run from 1 to 3.
 */
public class CustomerSyncPage extends CacheEntry<PageEntity<CustomerEntity>, String> {

    public static final int PAGE_TYPE_ONE = 1;
    public static final int PAGE_TYPE_TWO = 2;
    public static final int PAGE_TYPE_THREE = 3;

    /** The page number asked for (kept in the entry's page). */
    public void setNumber(int number) {
        setPage(number);
    }

    /**
     * The searched keyword travels in the message field (on failure the repository puts the
     * error text there instead).
     */
    public void setKeyword(String keyword) {
        setMessage(keyword);
    }

    public void setPageData(PageEntity<CustomerEntity> pageData) {
        setData(pageData);
    }
}
