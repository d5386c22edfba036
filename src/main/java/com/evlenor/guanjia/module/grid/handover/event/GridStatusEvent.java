package com.evlenor.guanjia.module.grid.handover.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.grid.handover.bean.GridStatusEntity;

/**
 * The account's grid status (has a grid, last handover application and its review state).
 */
public class GridStatusEvent extends CacheEntry<GridStatusEntity, String> {

    public GridStatusEntity getGridStatusEntity() {
        return getData();
    }
}
