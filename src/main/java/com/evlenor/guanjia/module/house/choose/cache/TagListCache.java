package com.evlenor.guanjia.module.house.choose.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.house.choose.bean.TagEntity;

import java.util.List;

/**
 * 楼栋房号标签自定义颜色缓存
 */
public class TagListCache extends CacheEntry<List<TagEntity>, String> {
}
