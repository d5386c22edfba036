/*
 * One selectable filter option made of a value code, a label and a checked flag. The TYPE_ and
 * STATUS_ constants are the value codes, and both string getters return an empty string in place
 * of null.
 */
package com.evlenor.guanjia.module.home.work.data;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilterTypeEntity implements Serializable {
    public static final String TYPE_PUBLIC = "1"; //公共任务
    public static final String TYPE_HOUSE = "2";  //房屋任务
    public static final String TYPE_REPORTWEEK = "3"; //签到周报
    public static final String TYPE_LARGE_PASS = "4";    //大件出行纸质通证
    public static final String TYPE_ORDER_JUDGE = "5";    //工单判定
    public static final String TYPE_CRM_COMPLAINT = "6";    //crm投诉

    public static final String STATUS_NEED_HANDLE = "0";
    public static final String STATUS_WAIT_HANDLE = "1";
    public static final String STATUS_HANDLING = "2";
    public static final String STATUS_FINISH = "3";
    /**
     * Status codes jump from 3 to 5; no constant here uses 4.
     */
    public static final String STATUS_CLOSED = "5";
    public static final String STATUS_ALL = "";

    private String value;
    private String name;
    /**
     * For a boolean named isChecked, Lombok generates isChecked() and setChecked(), dropping the
     * is prefix.
     */
    private boolean isChecked;


    /**
     * Only this constructor exists, so callers must supply all three fields.
     */
    public FilterTypeEntity(String value, String name, boolean isChecked) {
        this.value = value;
        this.name = name;
        this.isChecked = isChecked;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * A null value reads as an empty string, so callers can call equals on the result without a
     * null check.
     */
    public String getValue() {
        return value == null ? "" : value;
    }
}
