/*
 * Serializable paging wrapper holding page counters, an extend string and a list of building
 * summaries with id, names, household and vacant counts; Lombok's @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.evlenor.guanjia.module.precinct.main.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 楼栋分页数据
 */
@Data
public class BuildingSubPageBean implements Serializable {
    @Data
    public static class BuildingSubBean implements Serializable {
        private String buildingName;//楼栋名
        private String housesName;
        private int houseNum;//多少户
        private long buildingId;
        private int vacantCount;//空置房数目
    }

    private int pages;
    private int size;
    private int number;
    private int total;
    private String extend;
    private List<BuildingSubBean> content;
}
