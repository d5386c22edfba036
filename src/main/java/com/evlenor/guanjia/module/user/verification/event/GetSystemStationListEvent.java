package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.verification.data.SystemStationEntity;

import java.util.List;

/**
 * 获取系统列表 岗位列表
 */
public class GetSystemStationListEvent extends CacheEntry<List<SystemStationEntity>, String> {
}
