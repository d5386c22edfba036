/*
 * Event for a building load. It echoes the requested page and type so subscribers can tell which
 * request each status belongs to.
 */
package com.evlenor.guanjia.module.house.precinct.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.house.precinct.data.PrecinctBuildingsEntity;

import lombok.Data;

/**
 * 获取幢栋、分页的 event
 */
@Data
public class GetPrecinctBuildingsEvent extends CacheEntry<PrecinctBuildingsEntity, String> {

    private int page;
    private int type;

}
