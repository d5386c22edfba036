package com.evlenor.guanjia.business.plus.callcost.common.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * A reminder pushed to the backend for the request tagged uuid (a screen's uuid or TAG):
 * 1 sending, 2 sent, 3 failed (message).
 */
public class PushCallCostEvent extends CacheEntry<String, String> {
    public String getUuid() {
        return getTag();
    }

    public void setUuid(String uuid) {
        setTag(uuid);
    }
}
