/*
 * Detail request status over EventBus, carrying the loaded entity as data and error text as extra.
 */
package com.evlenor.guanjia.patrol.eventdetail.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

public class PatrolEventDetailEvent extends CacheEntry<PatrolEventEntity, String> {
}
