/*
 * Bus event for house-info requests, holding HouseInfoBean data and a String extra for errors.
 */
package com.evlenor.guanjia.module.plus.pass.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;

public class HouseInfoResult extends CacheEntry<HouseInfoBean, String> {
}
