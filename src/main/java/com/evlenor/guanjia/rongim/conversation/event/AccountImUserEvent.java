package com.evlenor.guanjia.rongim.conversation.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;

import java.util.List;

/**
 * The customer accounts behind a chat target: start, success with the list, failure. The target
 * id tells a subscriber which chat asked.
 */
public class AccountImUserEvent extends CacheEntry<List<CustomerEntity>, String> {
    private String targetId;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
