/*
 * Event that carries a house floor list and a String extra; its own three type codes, used by the
 * presenter's list loads, mark loading, success and failure.
 */
package com.evlenor.guanjia.module.house.choose.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;

import java.util.List;

public class HouseFloorListCache extends CacheEntry<List<HouseFloorEntity>, String> {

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
    public static final int TYPE_FAILED = 3;

}
