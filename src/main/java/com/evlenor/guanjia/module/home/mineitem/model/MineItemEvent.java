/*
 * Event that carries a page of business items together with the query that produced it: page, tag
 * type, search key, order type, order status and sort type.
 */
package com.evlenor.guanjia.module.home.mineitem.model;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;

import lombok.Data;

/**
 * With no hand-written equals or hashCode, Lombok generates accessors plus equality and hashing
 * over these six declared fields.
 */
@Data
public class MineItemEvent extends CacheEntry<PageBean<JobMsgBean>, String> {
    private int page;
    private String tagType;
    private String searchKey;
    private String orderType;
    private String orderStatus;
    private String sortType;

    @Override
    public String toString() {
        return "GetMineItemEvent(page=" + getPage() + ", tagType=" + getTagType() + ", searchKey=" + getSearchKey()
                + ", orderType=" + getOrderType() + ", orderStatus=" + getOrderStatus() + ", sortType=" + getSortType()
                + ")";
    }

}
