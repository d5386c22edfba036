/*
 * Carries one repository outcome; type, data, extra and timestamp come from CacheEntry, and page
 * adds the requested page.
 */
package com.evlenor.guanjia.patrol.record.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.patrol.record.data.PatrolRecordEntity;

import lombok.Data;

/**
 * 走动记录
 */
@Data
public class GetPatrolRecordEvent extends CacheEntry<PageBean<PatrolRecordEntity>, String> {
    private int page;
}
