/*
 * CacheEntry for a list of TasksMapEntity that also carries the map zoom level, with accessor
 * generated by Lombok @Data.
 */
package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.main.data.TasksMapEntity;

import java.util.List;

import lombok.Data;

/**
 * 地图可视区域变化事件
 */
@Data
public class MapZoomCache extends CacheEntry<List<TasksMapEntity>, String> {
    //地图缩放级别
    private float mapZoomLevel;

    /**
     * Written by hand, so Lombok does not generate toString. It prints only the zoom level.
     */
    @Override
    public String toString() {
        return "GetPatrolTasksMapEvent(mapZoomLevel=" + getMapZoomLevel() + ")";
    }
}
