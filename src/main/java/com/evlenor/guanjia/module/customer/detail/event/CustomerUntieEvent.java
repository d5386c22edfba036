/*
 * Event that reports the progress of unbinding one house from one customer. It carries both ids so
 * that subscribers can tell which pair the status refers to.
 */
package com.evlenor.guanjia.module.customer.detail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;

public class CustomerUntieEvent extends CacheEntry<CustomerEntity, String> {
    /**
     * Status values stored through setType. Loading is posted when the request starts, then
     * success or failure once the server replies.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILURE = 3;

    private long customerId;
    private long houseId;

    public long getCustomerId() {
        return customerId;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
