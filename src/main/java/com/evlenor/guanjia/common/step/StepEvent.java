/*
 * Payload that StepCounter posts on EventBus; Lombok @Data generates its accessors.
 */
package com.evlenor.guanjia.common.step;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

@Data
public class StepEvent extends CacheEntry<String, String> {

    private long stepDetector;
    private long stepCounter;
}
