package com.evlenor.guanjia.rongim.customerlist.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;
import java.util.List;

/**
 * The registered (IM) customer list: start, success with the list, failure with the message.
 */
public class RyUserListEvent extends CacheEntry<List<CustomerEntity>, String> {
}
