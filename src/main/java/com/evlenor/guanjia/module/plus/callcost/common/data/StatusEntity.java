/*
 * A selectable status filter with a raw name and a displayName shown to the user.
 */
package com.evlenor.guanjia.module.plus.callcost.common.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class StatusEntity implements Serializable {
    public static final int STATUS_ALL = -1;
    public static final int STATUS_UN_THIS_MONTH = 0;
    public static final int STATUS_UN_SEVEN_DAYS = 1;
    public static final int STATUS_UN_THREE_DAYS = 2;
    public static final int STATUS_UN_TODAY = 3;
    public static final int STATUS_ALREADY_SEVEN_DAYS = 4;
    public static final int STATUS_ALREADY_THIS_MONTH = 5;
    private String name;
    private String displayName;
    /**
     * Holds one of the STATUS_ constants: -1 is STATUS_ALL, and 0 to 5 are the specific day and
     * month periods.
     */
    private int value;
    private boolean select;
}
