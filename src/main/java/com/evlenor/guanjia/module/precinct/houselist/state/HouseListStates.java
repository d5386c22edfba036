package com.evlenor.guanjia.module.precinct.houselist.state;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;

import java.util.List;

/**
 * 房间列表 数据
 *
 */
public class HouseListStates extends CacheEntry<List<HouseFloorEntity>,String> {

    /**正在加载*/
    public static final int STATE_LOADING = 1;
    /**加载成功*/
    public static final int STATE_SUCCESS = 2;
    /**加载失败*/
    public static final int STATE_ERROR = 3;
}
