/*
 * Delete request status sent over EventBus, with its own three stage constants and a tag naming
 * the screen that asked.
 */
package com.evlenor.guanjia.patrol.eventdetail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class PatrolEventDeleteEvent extends CacheEntry<Object, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
