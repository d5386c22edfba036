package com.evlenor.guanjia.module.grid.handover.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.grid.handover.bean.GridHandoverResultEntity;

/**
 * The review result of one grid handover application.
 */
public class HandoverResultEvent extends CacheEntry<GridHandoverResultEntity, String> {
}
