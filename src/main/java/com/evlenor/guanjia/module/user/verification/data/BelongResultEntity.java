/*
 * Serializable review result for one person's affiliation, with organisation, region, role and
 * timestamps kept as strings. The class constants name the status codes that the status field
 * uses.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

/**
 * --》2 -> 待审核
 * --》3 -> 已通过
 * --》4 -> 未通过
 */

@Data
public class BelongResultEntity implements Serializable {
    public static final int STATUS_PENDING_REVIEW = 2;   //待审核
    public static final int STATUS_PASSED = 3;           //通过
    public static final int STATUS_REJECTED = 4;         //未通过

    private String name;
    private String phone;
    private String organLevelCode;
    private String organLevelName;
    private String regionCode;
    private String regionName;
    private String rejectReason;    //未通过原因
    /**
     * Compare against the STATUS_ constants above; an unset int stays 0, which matches none of
     * them.
     */
    private int status;
    private String statusName;        //审核状态
    private String roleName;
    private String createdTime;
    private String approveTime;
    private String emplId;
    /**
     * This is an int, not a boolean, so Lombok names its getter getIsProjectManager.
     */
    private int isProjectManager;
    /**
     * Lombok names this getter isCanReCommitApprove.
     */
    private boolean canReCommitApprove;          //是否可以重新提交备案
    private String pendingReviewTips;            //待审核的提示语

}
