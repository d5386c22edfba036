/*
 * Response payload holding two building sub-page results, one per jurisdiction field. TYPE_ALL is
 * negative, so the requester sends no type parameter for it.
 */
package com.evlenor.guanjia.module.house.precinct.data;

import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrecinctBuildingsEntity implements Serializable {

    /**
     * 我的辖区
     */
    public static final int TYPE_MINE = 1;
    /**
     * 项目辖区
     */
    public static final int TYPE_PROJECT = 2;

    /**
     * 全部都加载
     */
    public static final int TYPE_ALL = -1;
    private BuildingSubPageBean myJurisdiction;
    private BuildingSubPageBean projectJurisdiction;
}
