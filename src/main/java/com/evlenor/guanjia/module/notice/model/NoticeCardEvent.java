/*
 * Event posted to EventBus while feedback on a notice card is submitted. The inherited CacheEntry
 * fields carry the state: type holds a STATE_ constant, status the feedback reason, data the
 * returned card and extra the failure text.
 */
package com.evlenor.guanjia.module.notice.model;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

/**
 * 卡片操作事件
 *
 */
public class NoticeCardEvent extends CacheEntry<JobMsgBean, String> {
    /**
     * Values written into the inherited type field, posted in the order loading, then success or
     * failed.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    /**
     * Set from the caller and carried only on the event, never in the request body.
     */
    private String remark;

    private String bizId;

    public NoticeCardEvent() {
    }

    public String getRemark() {
        return remark;
    }

    public String getBizId() {
        return bizId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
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
