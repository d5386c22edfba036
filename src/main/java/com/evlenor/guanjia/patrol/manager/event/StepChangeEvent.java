/*
 * Event carrying a step count alongside String data and extra.
 */
package com.evlenor.guanjia.patrol.manager.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

/**
 * <p>
 * 步数的数据变化
 * </p>
 */
@Data
public class StepChangeEvent extends CacheEntry<String, String> {
    private long currentStepCount;
}
