package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

/**
 * 检查是否需要选择证件号码
 */
@Data
public class CheckNeedChooseIDNumEvent extends CacheEntry<Object, String> {
    /**
     * The server's result code of a failed check. Named resultCode because CacheEntry already has
     * an int code.
     */
    private String resultCode;

}
