package com.evlenor.guanjia.module.plus.identification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.identification.bean.AuditingInfo;

/**
 * 认证审核提交
 */
public class AuditEvent extends CacheEntry<AuditingInfo, String> {
}
