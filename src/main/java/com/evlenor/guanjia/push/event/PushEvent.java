/*
 * Carries an upload state constant, start, failed or success, plus a message or data string.
 */
package com.evlenor.guanjia.push.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

//推送消息注册事件
public class PushEvent extends CacheEntry<String, String>{

    public static final int STATE_START = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SUCCESS = 3;
    
}
