/*
 * Types a CacheEntry of a job message keyed by String, with codes 1 to 3. It is the only job
 * message state here with a tag field. The tag stays null until a caller sets it.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

public class JobMsgTaggedState extends CacheEntry<JobMsgBean, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
