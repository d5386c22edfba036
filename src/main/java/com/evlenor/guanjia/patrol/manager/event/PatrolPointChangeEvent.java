/*
 * Event whose payload and extra are both strings.
 */
package com.evlenor.guanjia.patrol.manager.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

@Data
public class PatrolPointChangeEvent extends CacheEntry<String,String> {
}
