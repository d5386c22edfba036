package com.evlenor.guanjia.module.house.choose.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;

/**
 * 楼栋楼层缓存
 */
public class BuildingSubCache extends CacheEntry<BuildingSubPageBean.BuildingSubBean, String> {

}
