/*
 * Types a CacheEntry holding a list of districts keyed by String, with loading, success and
 * failure codes 1, 2 and 3.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;

import java.util.List;

public class HousesDistrictListState extends CacheEntry<List<HousesDistrict>, String> {

    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;
}
