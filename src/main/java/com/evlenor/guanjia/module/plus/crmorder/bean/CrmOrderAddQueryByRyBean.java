/*
 * Serializable data holder for a person record: contact, identity and binding details, tags, and a
 * list of linked housing entries. All fields are public and there is no logic, so callers read and
 * write the fields directly.
 */
package com.evlenor.guanjia.module.plus.crmorder.bean;

import java.io.Serializable;
import java.util.List;

public class CrmOrderAddQueryByRyBean implements Serializable {

    /**
     * Nearly every value here, including ids, flags, dates and age, is a string, so callers must
     * parse it wherever they need a number or a time.
     */
    public String id;
    public String tenant;
    public String delete;
    public String sort;
    public String idStr;
    public String create;
    public String creater;
    public String updater;
    public String update;
    public String version;
    public String name;
    public String sex;
    public String birthday;
    public String age;
    public String phone;
    public String weChatName;
    public String relationship;
    public String payer;
    public String identity;
    public String occupation;
    public String car;
    public String icon;
    public String alias;
    public String syncIcon;
    public String account;
    public String imUser;
    public String bindStatus;
    public String synchStatus;
    public String synchIdentity;
    public String bindTime;
    public String remark;
    public String incomeLevel;
    public List<String> tags;
    public List<HousingBean> housing;

    /**
     * One housing entry linked to the person; it implements Serializable so the outer bean can
     * still serialize when its housing list is not empty.
     */
    public static class HousingBean implements Serializable {

        public String custID;
        public String custName;
        public String delete;
        /**
         * Unlike the other ids, this one is a long, and it is 0 when unset.
         */
        public long id;
        public String organCode;
        public String tenant;
        public String creater;
        public String create;
        public String updater;
        public String update;
        public String version;
        public String name;
        public String sex;
        public String mobilePhone;
        public String fullName;
        public String paperCode;
        public String paperName;
        public String roomSign;
        public String stateName;
        /**
         * Typed as Object, so this class fixes no shape for this value.
         */
        public Object roomModel;
        public String housesDistrict;
        public String housesDistrictName;
        public String roomNum;
        public String floor;
        public String propertyUses;
        public String houseUnit;
        public String roomType;
        public String buildingId;
        public String houseSync;
        public String buildArea;
        public String roomState;
        public String buildName;
    }
}
