/*
 * Serializable Lombok data holder for a vacation status, with helpers that turn its integer codes
 * into booleans.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;

import lombok.Data;

/**
 * @Describe 休假状态 .
 */
@Data
public class VacationStatusEntity implements Serializable {


    /**
     * 0 表示休假， 1 表示正常
     */
    private int status;
    /**
     * 状态名称
     */
    private String statusName;
    /**
     * 是否需要弹窗提示, 0 表示需要弹窗，否则不需要 1
     */
    private int needNotice;
    /**
     * 需要提示的文本
     */
    private String noticeText;

    private String noticetips;

    /**
     * The int default is 0, so an instance whose status was never set reports being on vacation.
     */
    public boolean isVacation() {
        return status == 0;
    }

    /**
     * This is also true when needNotice was never set.
     */
    public boolean needShowNotice() {
        return needNotice == 0;
    }

}
