package com.evlenor.guanjia.module.plus.collection.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.common.bean.RoomCostBean;

/**
 * Unpaid fees of the chosen house: 1 loading, 2 loaded, 3 failed.
 */
public class HouseCostEvent extends CacheEntry<RoomCostBean, String> {
    /** The house's fees. */
    public RoomCostBean getRoomCostBean() {
        return getData();
    }
}
