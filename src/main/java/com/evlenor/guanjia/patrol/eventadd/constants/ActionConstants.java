package com.evlenor.guanjia.patrol.eventadd.constants;

/**
 * 走动管理中提供的两个
 * 类型。
 */
public interface ActionConstants {

    /**
     * 问题
     */
    String ISSUE_ACTION = "ACTION_ISSUE";

    /**
     * 备注
     */
    String REMARK_ACTION = "ACTION_REMARK";


}
