/*
 * The event loadHouseInfo posts at each stage with codes 1 to 3. On success its data holds the
 * house info; on failure its extra holds the message.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.HouseInfoEntity;

public class HouseInfoEvent extends CacheEntry<HouseInfoEntity, String> {
    /**
     * 加载中
     */
    public static final int TYPE_LOADING = 1;
    /**
     * 加载成功
     */
    public static final int TYPE_SUCCESS = 2;
    /**
     * 加载失败
     */
    public static final int TYPE_FAILURE = 3;
}
