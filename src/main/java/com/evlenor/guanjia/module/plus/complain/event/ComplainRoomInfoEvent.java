/*
 * Reports a room-info request's progress, carrying HouseInfoBean as data and, as extra, the room
 * name on success or an error message.
 */
package com.evlenor.guanjia.module.plus.complain.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;

/**
 * @Desc 获取投诉房的信息，请求事件
 */
public class ComplainRoomInfoEvent extends CacheEntry<HouseInfoBean, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
}
