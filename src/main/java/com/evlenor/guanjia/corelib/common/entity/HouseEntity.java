/*
 * Holds one house record as a plain Serializable bean. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString from every field below, so adding or removing a field changes
 * equality and the printed form.
 */
package com.evlenor.guanjia.corelib.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class HouseEntity implements Serializable{

        private long id;

        private int version;

        /**
         * Typed as Object, unlike updater, so any value may be stored here and readers must cast
         * it themselves.
         */
        private Object creater;

        private String updater;

        private int tenant;

        private long buildingId;

        private long housesDistrict;

        private String name;

        private String  roomSign;

        private Object roomModel;

        private String fullName;

        /**房间号*/
        private String  roomNum;
        private int floor;
        private String   houseUnit;
        private String   housesDistrictName;
        private String   buildName;

        private String   organCode;
        private String   custID;
        private String   custName;
        private String   mobilePhone;
        private String   sex;
        private String   paperName;
        private String   paperCode;
        private String   stateName;
}
