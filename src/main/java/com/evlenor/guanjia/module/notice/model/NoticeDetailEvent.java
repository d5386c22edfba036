package com.evlenor.guanjia.module.notice.model;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

/**
 * 通知详情事件
 *
 */
public class NoticeDetailEvent extends CacheEntry<JobMsgBean, String> {

    /**
     * These are values for the inherited type field; on failure, extra holds the message text.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    public NoticeDetailEvent() {
    }


    /**
     * The notice card this event carries (the same object as getData()).
     */
    public JobMsgBean getJobMsg() {
        return getData();
    }

    /**
     * The failure text (the same as getExtra()).
     */
    public String getErrorMessage() {
        return getExtra();
    }
}
