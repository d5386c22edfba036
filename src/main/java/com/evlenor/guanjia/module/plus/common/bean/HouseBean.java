/*
 * Serializable house record used as the house inside HouseInfoBean; Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every field.
 */
package com.evlenor.guanjia.module.plus.common.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HouseBean implements Serializable {
    private String buildName;
    private long buildingId;
    private String creater;
    private String custID;
    private String custName;
    private long floor;
    private String fullName;
    private String houseUnit;
    private long housesDistrict;
    private String housesDistrictName;
    private long id;
    private String mobilePhone;
    private String name;
    private String organCode;
    private Object roomModel;
    private String roomNum;
    private String roomSign;
    private String sex;
    private long tenant;
    private String updater;
    private int version;
    private String stateName;
}
