/*
 * Holds one record of a wrong or empty number from a call-out task, with its customer details, the
 * reason, and its handling state and result. Lombok generates the accessors, and the class is
 * Serializable.
 */
package com.evlenor.guanjia.module.home.errorempty.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ErrorEmptyRecordEntity implements Serializable {

    /**
     * 未处理
     */
    public static int STATE_UNHANDLE = 1;
    /**
     * 已处理
     */
    public static int STATE_HANDLE = 3;


    private long id;
    private String create;
    private String creater;
    private String updater;
    private String update;
    private int delete;
    private int tenant;
    /**
     * These Object fields have no fixed type, so their runtime type is whatever the setter or
     * deserializer supplies.
     */
    private Object startTime;
    private Object endTime;
    private Object params;
    private Object paramtype;
    private boolean desc;
    private String taskId;
    private String callOutTaskId;
    private String surveyName;
    private String areaName;
    private String projectName;
    private String lastCallOutTime;
    private String processor;
    private String roomName;
    private String customerName;
    private String sex;
    private String customerType;
    private String wrongNum;
    private String wrongReason;
    private String otherInformation;

    private String cdValue;
    private String cdDesc;
    /**
     * Compare against STATE_UNHANDLE (1) and STATE_HANDLE (3) above; a new instance starts at 0,
     * which matches neither.
     */
    private int state;
    private String rightNum;
    private String remark;
    private String processTime;
    private String houseKeeperID;
    private String houseKeeperPhone;
    private String houseId;
    private String projectId;
    private Object account;
    private Object recordType;
    private Object msg;
    private String displayName;
    private String msgContent;
    private String recordTypeName;
    private String status;
    private String code;
    /**
     * Has no initializer, so it stays null until set.
     */
    private List<String> adjunctUrl;
}
