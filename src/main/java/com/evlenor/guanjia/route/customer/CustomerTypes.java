/*
 * Declares three int type codes, 1 to 3, on a CacheEntry subtype parameterized with CustomerEntity
 * and String.
 */
package com.evlenor.guanjia.route.customer;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;

public class CustomerTypes extends CacheEntry<CustomerEntity, String> {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
}
