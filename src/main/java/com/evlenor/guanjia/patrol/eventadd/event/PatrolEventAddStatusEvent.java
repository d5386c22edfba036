/*
 * Status message that the model posts during a submission. `type` holds one of the three `STATE_`
 * constants, data holds the returned entity on success, and extra holds the error message on
 * failure. Location is set on every post, while `createTime` is only set on the success post.
 */
package com.evlenor.guanjia.patrol.eventadd.event;

import com.amap.api.location.AMapLocation;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

/**
 * 走动事件提交状态
 **/

public class PatrolEventAddStatusEvent extends CacheEntry<PatrolEventEntity, String> {

    /**
     * 状态--加载中
     */
    public static final int STATE_LOADING = 1;

    /**
     * 当前状态--提交成功
     */
    public static final int STATE_SUCCESS = 2;

    /**
     * 当前状态--错误信息
     */
    public static final int STATE_FAILURE = 3;

    /**
     * 当前提交时间信息
     */
    private String createTime;

    /**
     * 当前定位信息
     */
    private AMapLocation location;

    public String getCreateTime() {
        return createTime;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }
}
