package com.evlenor.guanjia.module.grid.handover.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.grid.handover.bean.StaffEntity;

import java.util.List;

/**
 * Staff found by phone number for the new housekeeper choice.
 */
public class QueryStaffEvent extends CacheEntry<List<StaffEntity>, String> {
}
