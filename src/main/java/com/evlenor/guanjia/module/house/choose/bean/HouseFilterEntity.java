/*
 * Serializable filter option that pairs a display name with an int value and, for tag options, the
 * TagEntity it was built from; Lombok's @Data generates the accessors, equals, hashCode and
 * toString. The value constants overlap across groups (1 means arrears, wait patrol and 90 days),
 * so a value only has meaning together with the list it came from.
 */
package com.evlenor.guanjia.module.house.choose.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 楼盘筛选
 */
@Data
public class HouseFilterEntity implements Serializable {

    /**
     * 全部
     */
    public static final int VALUE_ALL              = 0;
    /**
     * 催缴欠费
     */
    public static final int VALUE_COLLECTION_ARREARS = 1;
    /**
     * 已巡查
     */
    public static final int VALUE_VACANT_ALREADY   = 2;
    /**
     * 标签
     */
    public static final int VALUE_TAG              = -1;
    /**
     * 待巡查
     */
    public static final int VALUE_VACANT_WAIT      = 1;

    /**
     * 90天
     */
    public static final int VALUE_VISIT_90  = 1;
    /**
     * 半年
     */
    public static final int VALUE_VISIT_HALF_YEAR  = 2;
    /**
     * 一年
     */
    public static final int VALUE_VISIT_YEAR        = 3;
    /**
     * 审核
     */
    public static final int VALUE_VISIT_EXAMINE     = 4;


    private String name;
    private int value;

    private TagEntity tagEntity;

    public HouseFilterEntity() {
    }

    public HouseFilterEntity(String name, int value) {
        this.name = name;
        this.value = value;
    }


    /**
     * Returns null for options without an attached tag, such as the All and arrears entries that
     * buildTagFilters puts first.
     */
    public String getTagCode() {
        return tagEntity != null ? tagEntity.getTagCode() : null;
    }
}
