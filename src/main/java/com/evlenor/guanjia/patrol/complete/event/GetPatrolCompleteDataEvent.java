/*
 * Adds the queried date to the type, data and extra inherited from CacheEntry.
 */
package com.evlenor.guanjia.patrol.complete.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.complete.data.PatrolCompleteEntity;

import lombok.Data;

@Data
public class GetPatrolCompleteDataEvent extends CacheEntry<PatrolCompleteEntity, String> {
    /**
     * 查询的日期
     */
    private String date;
}
