/*
 * Response of the building-list call: two separate building pages, plus the type codes sent to
 * filter that request.
 */
package com.evlenor.guanjia.camera.edit.data;

import com.evlenor.guanjia.camera.common.data.BuildingEntity;
import com.evlenor.guanjia.corelib.common.entity.PageBean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetBuildingEntity implements Serializable {

    /**
     * A negative type makes EditPresenter leave the type field out of the request.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_MINE = 1;
    public static final int TYPE_PROJECT = 2;

    private PageBean<BuildingEntity> myJurisdiction;
    private PageBean<BuildingEntity> projectJurisdiction;
}
