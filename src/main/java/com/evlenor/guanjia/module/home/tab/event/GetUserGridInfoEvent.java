package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.UserGridInfoEntity;

/**
 * 用户网格信息
 *
 */
public class GetUserGridInfoEvent extends CacheEntry<UserGridInfoEntity, String> {
}
