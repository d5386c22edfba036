/*
 * Event that carries a staff lookup result, with QueryStaffInfoEntity as data and a String message
 * as extra.
 */
package com.evlenor.guanjia.module.user.register.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.register.data.QueryStaffInfoEntity;

public class QueryStaffInfoEvent extends CacheEntry<QueryStaffInfoEntity, String> {
}
