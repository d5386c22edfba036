/*
 * Carries the progress of a house-customer bind over EventBus: a state code plus String data and
 * extra.
 */
package com.evlenor.guanjia.module.precinct.housedetail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 绑定房子的结果
 */
public class HouseBindEvent extends CacheEntry<String, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;
}
