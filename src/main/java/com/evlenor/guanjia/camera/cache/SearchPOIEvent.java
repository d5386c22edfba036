/*
 * Cache entry keyed by String that holds a list of POIEntity results, with the keyword, city code,
 * page number and page size; Lombok @Data generates their accessors.
 */
package com.evlenor.guanjia.camera.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.POIEntity;

import java.util.List;

import lombok.Data;

/**
 * @Package: com.evlenor.guanjia.camera.data.cache
 * @ClassName: SearchPOIEvent
 */
@Data
@SuppressWarnings("Lombok")
public class SearchPOIEvent extends CacheEntry<List<POIEntity>, String> {
    private String keyword;
    private String cityCode;
    private int pageNum;
    private int pageSize;
}
