/*
 * Types a CacheEntry of a job message keyed by String, with codes 1 to 3. It has the same members
 * as the other job message states but is a distinct type.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

public class JobMsgPrimaryState extends CacheEntry<JobMsgBean, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;
}
