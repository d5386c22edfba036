/*
 * Event for a building sub-page load. It carries the result bean and a message, and its status
 * moves through the three constants below.
 */
package com.evlenor.guanjia.module.house.precinct.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;

public class BuildingSubPageEvent extends CacheEntry<BuildingSubPageBean, String> {

    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;

}
