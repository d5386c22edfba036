/*
 * Map marker model that is either a cluster of buildings (isGather 1) or a single building.
 * contentEqual compares two markers of the same kind by total or by name. isEqual compares them by
 * coordinates or by id. A cluster and a single building never match. matchExpendBuilding carries
 * an expanded building over from another cluster by id, and destroy recycles the marker bitmap.
 */
package com.evlenor.guanjia.patrol.main.data;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 地图任务
 *
 */
@Data
@ToString
public class TasksMapEntity implements Serializable {
    /**
     * 当前这条数据的id
     * 1.如果聚合在一起，则为 "聚合点id"
     * 2.如果单独显示，则为 "楼栋id"
     */
    private String id;
    /**
     * 是否聚合显示
     * 1聚合显示 0单独显示
     */
    private int isGather;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;

    /**
     * 如果未聚合,则为楼栋名称
     */
    private String name;
    /**
     * 说明
     */
    private String title;
    /**
     * 聚合后  聚合点总数据
     */
    private int total;

    /**
     * 楼栋的任务
     */
    private List<MapTaskEntity> buildingTasks;
    /**
     * 聚合点下的楼栋
     */
    private List<MapBuildingEntity> tasks;

    //==========================标记覆盖物时的特有的bitmap=========================================================
    private Bitmap bitmap;
    private boolean expand;
    /**
     * matchExpendBuilding sets this to an item of this entity's own tasks list, not to the other
     * entity's building object.
     */
    private MapBuildingEntity expandBuliding;

    public boolean isGather() {
        return isGather == 1;
    }

    /**
     * 查询两者内容是否相等，都是聚合的考虑任务总数，都不是聚合的考虑地址名称
     */
    public boolean contentEqual(TasksMapEntity entity) {
        if (entity == null) return false;
        if (this.isGather() && entity.isGather()) {
            // Two clusters with equal totals, for example 5 and 5, count as the same content even
            // if their coordinates differ.
            return total == entity.getTotal();
        } else if (!this.isGather() && !entity.isGather()) {
            return TextUtils.equals(name, entity.getName());
        }
        return false;
    }

    /**
     * 查询两者是否都是一个点
     */
    public boolean isEqual(TasksMapEntity entity) {
        if (entity == null) return false;
        if (this.isGather() && entity.isGather()) {
            // Coordinates are compared as exact text, so "31.2" and "31.20" count as different
            // points.
            return TextUtils.equals(latitude, entity.getLatitude()) && TextUtils.equals(longitude, entity.getLongitude());
        } else if (!this.isGather() && !entity.isGather()) {
            //都不是聚合的比较id
            return TextUtils.equals(this.id, entity.getId());
        }
        return false;
    }

    /**
     * 进行覆盖物匹配expendbuliding
     */
    public void matchExpendBuilding(TasksMapEntity entity) {
        if (this.isGather() && entity.isGather()) {//都是聚合的才存在
            MapBuildingEntity ep = entity.getExpandBuliding();
            if (ep == null) return;
            // With no tasks, or no building of the same id, expandBuliding keeps its previous
            // value.
            if (tasks == null || tasks.isEmpty()) return;
            for (MapBuildingEntity item : tasks) {
                if (TextUtils.equals(item.getId(), ep.getId())) {
                    expandBuliding = item;
                    return;
                }
            }
        }
    }

    /**
     * 释放bitmap
     */
    public void destroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            // Clearing the field after recycling makes a second destroy call do nothing.
            bitmap = null;
        }
    }
}
