/*
 * One large-item pass application; auditStatus holds one of the STATUS_ codes, and the other
 * fields are strings displayed as given, with Lombok generating accessors.
 */
package com.evlenor.guanjia.module.home.work.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 大件出行纸质通证实体
 */
@Data
public class LargePassEntity implements Serializable {

    /**
     * Audit status codes 0 to 3, stored in auditStatus.
     */
    public static final int STATUS_WAIT_AUDIT = 0;
    public static final int STATUS_PASS = 1;
    public static final int STATUS_NO_PASS = 2;
    public static final int STATUS_INVALID = 3;

    private String applyTime;
    private int auditStatus;
    private String auditStatusDesc;
    private String endTime;
    private String houseName;
    private String orderId;
    private String releaseItem;
    private String startTime;
    private String effectiveTimeString;
}
