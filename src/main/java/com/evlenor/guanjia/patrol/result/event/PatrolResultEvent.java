/*
 * EventBus event carrying a PatrolBean and a String, tagged with the LOADING, SUCCESS or FAILURE
 * number.
 */
package com.evlenor.guanjia.patrol.result.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.common.PatrolBean;

public class PatrolResultEvent extends CacheEntry<PatrolBean, String> {

    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int FAILURE = 3;
}
