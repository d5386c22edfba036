package com.evlenor.guanjia.module.home.tab.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.home.tab.data.BannerEntity;

import java.util.List;

/**
 * banner广告
 *
 */
public class GetBannerListEvent extends CacheEntry<List<BannerEntity>, String> {
}
