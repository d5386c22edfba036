/*
 * Holds grid ownership and handover application status, plus a route to open. examineStatus uses
 * the same 1–4 codes as GridHandoverResultEntity's STATUS constants.
 */
package com.evlenor.guanjia.module.grid.handover.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GridStatusEntity implements Serializable {

    private boolean haveGrid;//是否有网格
    private String applyId; //申请编号
    private int examineStatus; // 申请的状态 1-草稿;2-待审核;3-已通过;4-已驳回
    private String examineStatusName; //申请的状态名称
    private String routeUrl;//跳转的路径
}
