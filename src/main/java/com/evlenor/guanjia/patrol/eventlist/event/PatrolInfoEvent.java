/*
 * Bus event carrying patrol summary counts or a message string.
 */
package com.evlenor.guanjia.patrol.eventlist.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.common.PatrolBean;

public class PatrolInfoEvent extends CacheEntry<PatrolBean, String> {
}
