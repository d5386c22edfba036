/*
 * Cache entry carrying a PageBean of JobMsgBean items; Lombok @Data generates accessors, equals,
 * hashCode and toString for the page number and the firstInit flag.
 */
package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import lombok.Data;

/**
 * 待办工单数据
 *
 */
@Data
public class GetPendingJobOrdersEvent extends CacheEntry<PageBean<JobMsgBean>, String> {

    private int page;
    private boolean firstInit;

}
