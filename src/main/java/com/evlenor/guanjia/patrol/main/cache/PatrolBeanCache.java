/*
 * CacheEntry holding a PatrolBean. Its public int codes 1 to 3 are inlined into callers at compile
 * time.
 */
package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.common.PatrolBean;

/**
 * 首页更新消息
 */
public class PatrolBeanCache extends CacheEntry<PatrolBean, String> {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
}
