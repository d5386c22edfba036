package com.evlenor.guanjia.module.grid.handover.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GridHandoverResultEntity implements Serializable {

    /**
     * examineStatus takes these codes. Being a primitive int, an unset status reads as 0, which
     * matches none of them.
     */
    public static final int STATUS_DRAF = 1;            // 草稿
    public static final int STATUS_PENDING_REVIEW = 2;  // 待审核
    public static final int STATUS_PASS = 3;            // 已通过
    public static final int STATUS_REJECT = 4;          // 已驳回

    private String applyId;  //申请编号
    private String oldHousekeeperName;//原管家名称
    /**
     * A primitive long, so a missing grid id reads as 0.
     */
    private long gridId;  //网格编号
    private String gridName;//网格名称
    private String handoverTime;//交接时间
    private int reason;  //交接原因
    private String reasonChs;  //交接原因中文提示
    private String detail;  //交接详细原因
    private int examineStatus; //审核状态 1-草稿;2-待审核;3-已通过;4-已驳回
    private String examineStatusName;  //审核状态名称
    private String applyDate;  //申请交接时间
    private String examineDate; //审核时间
    private String rejectReason; //驳回原因
}
