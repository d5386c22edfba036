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

}
