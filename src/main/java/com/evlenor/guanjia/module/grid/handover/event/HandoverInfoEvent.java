package com.evlenor.guanjia.module.grid.handover.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.grid.handover.bean.GridHandoverInfoEntity;

/**
 * The current housekeeper's grid handover info (grids, projects, reasons).
 */
public class HandoverInfoEvent extends CacheEntry<GridHandoverInfoEntity, String> {
}
