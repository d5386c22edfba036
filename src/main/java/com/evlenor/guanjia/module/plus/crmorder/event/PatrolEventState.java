/*
 * Types a CacheEntry of a patrol event keyed by String, with loading, success and failure codes 1,
 * 2 and 3. It adds a tag string that callers set and read back, and the tag is null until it is
 * set.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

public class PatrolEventState extends CacheEntry<PatrolEventEntity, String> {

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
