package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.verification.data.JcptBelongEntity;

import lombok.Data;

/**
 * 获取归属
 */
@Data
public class GetJcptBelongEvent extends CacheEntry<JcptBelongEntity, String> {
}
