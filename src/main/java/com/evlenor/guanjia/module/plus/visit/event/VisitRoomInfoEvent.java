package com.evlenor.guanjia.module.plus.visit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;

/**
 * The visited house with its customers: 1 loading, 2 loaded, 3 failed.
 */
public class VisitRoomInfoEvent extends CacheEntry<HouseInfoBean, String> {
    /** The house and its customers. */
    public HouseInfoBean getHouseInfo() {
        return getData();
    }
}
