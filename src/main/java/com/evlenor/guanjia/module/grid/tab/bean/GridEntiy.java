/*
 * Serializable grid header with id, name, household count and its buildings.
 */
package com.evlenor.guanjia.module.grid.tab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data()
public class GridEntiy implements Serializable, MultiItemEntity {
    private long id;
    private String gridName;
    private int jurisdiction;
    private List<BuildingEntity> gridBuildingInfo;
    /**
     * Starts as true, so a new header's arrow is drawn unrotated.
     */
    private boolean expand = true;

    @Override
    public int getItemType() {
        return 0;
    }
}
