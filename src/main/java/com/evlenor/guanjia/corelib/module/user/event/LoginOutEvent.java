package com.evlenor.guanjia.corelib.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * 描述：退出登录的状态事件。type 2 表示已退出、会话已清空，页面据此刷新用户信息的显示。
 */
public class LoginOutEvent extends CacheEntry<Object, String> {
}
