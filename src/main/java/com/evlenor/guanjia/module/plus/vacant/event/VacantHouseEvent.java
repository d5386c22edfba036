package com.evlenor.guanjia.module.plus.vacant.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;

/**
 * 户信息事件
 */
public class VacantHouseEvent extends CacheEntry<HouseInfoBean, String> {
}
