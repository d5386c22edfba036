package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.verification.data.IdCardEntity;

import java.util.List;

import lombok.Data;

/**
 * 获取证件号码
 */
@Data
public class GetIDNumEvent extends CacheEntry<List<IdCardEntity>, String> {
}
