package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.WelcomeInfoEntity;

/**
 * 欢迎页面的用户数据
 *
 */
public class GetWelcomeInfoEvent extends CacheEntry<WelcomeInfoEntity, String> {
}
