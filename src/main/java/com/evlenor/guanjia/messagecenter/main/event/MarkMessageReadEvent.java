package com.evlenor.guanjia.messagecenter.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * A notice or announcement was marked read: start, success, failure. messageType is 1 for a
 * notice and 2 for an announcement.
 */
public class MarkMessageReadEvent extends CacheEntry<Long, String> {
    private int messageType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
