package com.evlenor.guanjia.module.plus.visit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.visit.bean.VisitOtherHouseBean;
import java.util.List;

/**
 * The other houses of the visited customer. Codes: Integer.MAX_VALUE - 1 loading, - 2 success, - 3 failure.
 */
public class HousesByUserIdEvent extends CacheEntry<List<VisitOtherHouseBean>, String> {
    /** The customer's houses. */
    public List<VisitOtherHouseBean> getHouses() {
        return getData();
    }
}
