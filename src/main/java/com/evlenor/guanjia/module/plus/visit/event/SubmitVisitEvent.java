package com.evlenor.guanjia.module.plus.visit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean;

/**
 * Submitting a visit: 1 submitting, 2 saved, 3 failed. On failure response is the whole reply; code 1012
 * (some related orders were created) carries a VisitSubmitResultBean to send with the retry.
 */
public class SubmitVisitEvent extends CacheEntry<VisitSubmitResultBean, String> {
    private BaseBean response;

    public BaseBean getResponse() {
        return response;
    }

    public void setResponse(BaseBean response) {
        this.response = response;
    }

    /** The reply of a failed submit. */
    public BaseBean getBaseBean() {
        return response;
    }
}
