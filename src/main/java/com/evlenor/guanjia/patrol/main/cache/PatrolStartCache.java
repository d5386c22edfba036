package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.common.PatrolBean;

/**
 * 开始走动事件: the start-of-walk upload of addEventMarker. Status 1 = sending, 2 = the walk as the
 * server answered it, 3 = failed with the error message.
 */
public class PatrolStartCache extends CacheEntry<PatrolBean, String> {
}
