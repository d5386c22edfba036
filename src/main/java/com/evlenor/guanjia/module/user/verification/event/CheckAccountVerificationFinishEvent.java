package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

/**
 * 账号信息核验完毕
 */
@Data
public class CheckAccountVerificationFinishEvent extends CacheEntry<String, String> {
}
