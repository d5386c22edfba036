/*
 * Bus event carrying a patrol record list or a message string; the constants name its loading,
 * success and failure types.
 */
package com.evlenor.guanjia.patrol.eventlist.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import java.util.List;

public class PatrolEventListEvent extends CacheEntry<List<PatrolEventEntity>, String> {
	public static final int STATE_LOADING = 1;
	public static final int STATE_SUCCESS = 2;
	public static final int STATE_FAILED = 3;
}
