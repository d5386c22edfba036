package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

/**
 * 检查是否需要选择证件号码
 */
@Data
public class CheckNeedChooseIDNumEvent extends CacheEntry<Object, String> {
    private String code;
}
