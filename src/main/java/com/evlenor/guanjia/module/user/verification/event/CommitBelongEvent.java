package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

/**
 * 提交归属
 */
@Data
public class CommitBelongEvent extends CacheEntry<String, String> {
}
