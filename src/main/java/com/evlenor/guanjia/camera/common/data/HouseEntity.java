/*
 * Serializable Lombok bean for one house record; @Data generates accessors, equals, hashCode and
 * toString over every field below.
 */
package com.evlenor.guanjia.camera.common.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class HouseEntity implements Serializable {
    private long id;//houseid 房产id
    private String name;
    private long housesDistrict;//housesdistrictId 楼栋id
    private String housesDistrictName;//houseDistrictName 楼栋名称
    private String custID;
    private String roomModel;//roomModel 房间模板
    private String fullName ;
    private int customerNum;
    /**
     * Primitive fields such as this start as false or 0, never null.
     */
    private boolean vacant;
    private String stateName;
    private int roomState;
    private int taskVisit;
    private int displayTagType;
    private boolean choose;
    private boolean arrears;//是否欠费
}
