package com.evlenor.guanjia.module.work.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;

/**
 * The precinct tab's building list. Status 1 = loading, 2 = data, 3 = failed with a message.
 */
public class PrecinctBuildListEvent extends CacheEntry<BuildingSubPageBean, String> {
}
