/*
 * Reports a complaint submission's progress, carrying the server's JobMsgBean as data, an error
 * message as extra, and the uuid of the complaint it belongs to.
 */
package com.evlenor.guanjia.module.plus.complain.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

/**
 * @Desc 提交投诉
 */
public class SubmitComplainEvent extends CacheEntry<JobMsgBean, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
