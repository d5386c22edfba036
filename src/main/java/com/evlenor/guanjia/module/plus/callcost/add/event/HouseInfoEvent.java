package com.evlenor.guanjia.module.plus.callcost.add.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;

/**
 * House info of the bill (its name goes into the SMS): 1 loading, 2 loaded, 3 failed.
 */
public class HouseInfoEvent extends CacheEntry<HouseInfoBean, String> {
}
