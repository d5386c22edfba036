/*
 * Types a CacheEntry for a single district keyed by String, and adds no members of its own.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;

public class HousesDistrictState extends CacheEntry<HousesDistrict, String> {
}
