/*
 * Cache entry carrying PendingInfoEntity data; Lombok @Data generates the getter, setter, equals,
 * hashCode and toString for the onlyRefreshInfo flag.
 */
package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.PendingInfoEntity;

import lombok.Data;

/**
 * 待办信息
 *
 */
@Data
public class GetPendingInfoEvent extends CacheEntry<PendingInfoEntity, String> {
    private boolean onlyRefreshInfo;
}
