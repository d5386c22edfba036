/*
 * Holds one patrol record row returned by the search endpoint; Lombok's @Data generates its
 * accessors, and the activity reads getId to open the record's result screen.
 */
package com.evlenor.guanjia.patrol.record.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 走动记录
 */
@Data
public class PatrolRecordEntity implements Serializable {

    private long id;
    private String duration;
    private int cleanTaskNum;
    private int reportNum;
    private int remarkNum;
    private int mediaTaskNum;
    private int repairNum;
    private int issueNum;
    private int sweetNum;
    private int taskNum;
    private String startDate;
    private String endDate;
    private String url;
    private String time;
    private double distance;
}
