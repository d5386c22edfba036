/*
 * Event carrying the state of a patrol lookup, a PatrolBean result and a String extra;
 * hasPositions tells which request posted it.
 */
package com.evlenor.guanjia.patrol.manager.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.common.PatrolBean;

import lombok.Data;

/**
 * <p>
 * 检测当前是否有可巡逻的任务
 * </p>
 */
@Data
public class CheckCurrentPatrolEvent extends CacheEntry<PatrolBean, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    private boolean hasPositions = true;
}
