package com.evlenor.guanjia.business.plus.callcost.common.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.callcost.handle.data.SmsTemplateEntity;

/**
 * The reminder SMS text asked for by the screen with this uuid. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class SmsTemplateEvent extends CacheEntry<SmsTemplateEntity, String> {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
