/*
 * Holds route path strings for job order creation and detail pages; closing and complaint detail
 * use the separate "/job" and "/complaint" groups.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface JobOrderPaths {

    //创建工单
    String addPath = "/joborder/add";

    //创建工单（弹窗)
    String addDialogPath = "/joborder/addDialog";

    //工单详情
    String detailPath = "/joborder/detail";

    String closeJobPath = "/job/close";

    //投诉工单
    String complaintDetailPath = "/complaint/detail";

}
