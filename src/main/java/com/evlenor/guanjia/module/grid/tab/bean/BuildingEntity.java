/*
 * Serializable building row within a grid, holding project and building ids, names and a house
 * count.
 */
package com.evlenor.guanjia.module.grid.tab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data()
public class BuildingEntity implements Serializable, MultiItemEntity {
    private long gridId;
    private long projectId;
    private String projectName;
    private long buildingId;
    private String buildingName;
    private int houseNum;

    /**
     * The fixed type 1 picks GridTabAdapter's building layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
