/*
 * Event extending CacheEntry that is typed on UserInfo and String. It adds three public int status
 * codes, 1 to 3, and a requestTag that is written and read through plain accessors.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;

public class UserInfoEvent extends CacheEntry<UserInfo, String> {
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    /**
     * Null until setRequestTag is called, so readers must handle a missing tag.
     */
    private String requestTag;

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
