package com.evlenor.guanjia.module.plus.questionnaire.result;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;

import java.util.List;

/**
 * 描述 小区信息结果
 *
 */
public class HousesDistrictResult extends CacheEntry<List<HousesDistrict>, String> {
}
