/*
 * Serializable Lombok holder for one building: its string coordinates, name and the MapTaskEntity
 * tasks attached to it.
 */
package com.evlenor.guanjia.patrol.main.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 一个任务下面 N个多个楼栋地址
 *
 */
@Data
@ToString
public class MapBuildingEntity implements Serializable {
    /**
     * TasksMapEntity.matchExpendBuilding matches buildings by this id.
     */
    private String id;
    private String latitude;
    private String longitude;
    private String name;
    private List<MapTaskEntity> tasks;
}
