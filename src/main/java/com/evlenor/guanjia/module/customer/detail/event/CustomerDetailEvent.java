/*
 * Event that carries a loaded customer detail as its data and an error message as its extra.
 */
package com.evlenor.guanjia.module.customer.detail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.customer.detail.data.CustomerDetailEntity;

public class CustomerDetailEvent
        extends CacheEntry<CustomerDetailEntity, String> {
}
