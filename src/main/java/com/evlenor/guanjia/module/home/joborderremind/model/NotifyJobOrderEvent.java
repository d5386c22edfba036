/*
 * Event that carries a page of job order messages and the page number that was requested, so
 * subscribers can tell which request a result belongs to.
 */
package com.evlenor.guanjia.module.home.joborderremind.model;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import lombok.Data;

@Data
public class NotifyJobOrderEvent extends CacheEntry<PageBean<JobMsgBean>, String> {

    private int page;

    /**
     * Equality and hashing look only at page and ignore the type, data and extra inherited from
     * CacheEntry, so a start event and a success event for the same page compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotifyJobOrderEvent)) return false;
        final NotifyJobOrderEvent other = (NotifyJobOrderEvent) o;
        if (!other.canEqual((Object) this)) return false;
        return this.getPage() == other.getPage();
    }

    @Override
    public int hashCode() {
        // For page 3 the hash is 1 * 59 + 3 = 62.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getPage();
        return result;
    }

    protected boolean canEqual(Object other) {
        return other instanceof NotifyJobOrderEvent;
    }

    public String toString() {
        return "GetNotifyJobOrderEvent(page=" + this.getPage() + ")";
    }
}
