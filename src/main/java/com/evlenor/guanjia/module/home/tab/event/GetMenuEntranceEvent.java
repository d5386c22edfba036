package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.MenuEntranceEntity;

/**
 * 服务入口
 *
 */
public class GetMenuEntranceEvent extends CacheEntry<MenuEntranceEntity, String> {
}
