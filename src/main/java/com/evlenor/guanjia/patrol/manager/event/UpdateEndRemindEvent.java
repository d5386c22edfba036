package com.evlenor.guanjia.patrol.manager.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

/**
 * <p>
 * 更新引导提交巡逻的数据变化
 * </p>
 */
@Data
public class UpdateEndRemindEvent extends CacheEntry<Object, String> {
}
