package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;

/**
 * 用户信息
 *
 */
public class GetUserInfoEvent extends CacheEntry<UserInfo, String> {
}
