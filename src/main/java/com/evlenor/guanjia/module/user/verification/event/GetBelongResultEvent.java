package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.verification.data.BelongResultEntity;

import lombok.Data;

/**
 * 获取审核中的归属信息
 */
@Data
public class GetBelongResultEvent extends CacheEntry<BelongResultEntity, String> {
}
