package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.VacationStatusEntity;

/**
 * 休假相关信息
 *
 */
public class GetVacationStatusEvent extends CacheEntry<VacationStatusEntity, String> {
}
