/*
 * Holds the first step of a weekly report as string fields. @Data supplies accessors, equals and
 * hashCode, while the hand-written toString takes the place of Lombok's.
 */
package com.evlenor.guanjia.module.plus.report.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * description ：周报 - 第一步
 */
@Data
public class ReportFirst implements Serializable {

    private String accountId;

    private String id;

    private String remark;

    private String title;

    private String status;

    private String dataStartTime;

    private String dataEndTime;

    /**
     * Each value is wrapped in single quotes without escaping, and a null field prints as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "accountId='" + accountId + '\'' +
                ", id='" + id + '\'' +
                ", remark='" + remark + '\'' +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", dataStartTime='" + dataStartTime + '\'' +
                ", dataEndTime='" + dataEndTime + '\'' +
                '}';
    }
}
