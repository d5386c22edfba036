package com.evlenor.guanjia.module.mine.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.mine.bean.SatisfactionRateEntity;

/**
 * The mine tab's rates, posted by MineDataLoader with its own small codes: 1 started, 2 loaded,
 * 3 failed (the message says why).
 */
public class SatisfactionRateEvent extends CacheEntry<SatisfactionRateEntity, String> {
}
