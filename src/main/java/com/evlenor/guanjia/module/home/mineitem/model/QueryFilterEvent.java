/*
 * Event whose data is the QueryFilterEntity returned by the queryTypeStatus request.
 */
package com.evlenor.guanjia.module.home.mineitem.model;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.mineitem.data.QueryFilterEntity;

public class QueryFilterEvent extends CacheEntry<QueryFilterEntity, String> {
    /* 无需额外参数  */
}
