/*
 * Types a CacheEntry of the customer query bean keyed by String, with loading, success and failure
 * codes 1, 2 and 3.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.crmorder.bean.CrmOrderAddQueryByRyBean;

public class CrmOrderAddQueryState extends CacheEntry<CrmOrderAddQueryByRyBean, String> {

    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;
}
