/*
 * Event that carries one QueryOrderEntity, tagged with the orderId that was requested.
 */
package com.evlenor.guanjia.module.home.mineitem.model;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.mineitem.data.QueryOrderEntity;

import lombok.Data;

@Data
public class QueryOrderEvent extends CacheEntry<QueryOrderEntity, String> {

    private long orderId;

    @Override
    public String toString() {
        return "QueryOrderIdEvent(orderId=" + getOrderId() + ")";
    }
}
