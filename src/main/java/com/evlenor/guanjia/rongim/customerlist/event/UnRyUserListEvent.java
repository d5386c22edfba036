package com.evlenor.guanjia.rongim.customerlist.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.rongim.customerlist.bean.UnRyUserDataEntity;

/**
 * The unregistered customer list with the invite contents: start, success, failure.
 */
public class UnRyUserListEvent extends CacheEntry<UnRyUserDataEntity, String> {
}
