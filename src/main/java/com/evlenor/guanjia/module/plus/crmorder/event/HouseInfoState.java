/*
 * Types a CacheEntry of house info keyed by String, with state codes 1 to 3. It adds a tag string
 * that callers set and read back, and the tag is null until it is set.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;

public class HouseInfoState extends CacheEntry<HouseInfoBean, String> {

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
