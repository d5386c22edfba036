/*
 * Serializable summary of one day's patrols from the day query; Lombok's @Data generates the
 * getters the activity reads, with timeLong in milliseconds and distanceResult as text carrying
 * its unit.
 */
package com.evlenor.guanjia.patrol.complete.data;

import com.evlenor.guanjia.patrol.record.data.PatrolRecordEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PatrolCompleteEntity implements Serializable {
    /**
     * 巡更数量
     */
    private int count;

    /**
     * 巡更距离数
     */
    private double distance;

    /**
     * 巡更距离, 有单位
     */
    private String distanceResult;

    /**
     * 巡更时长(ms)
     */
    private long timeLong;

    /**
     * 巡更时长, 有单位
     */
    private String timeLongResult;

    /**
     * 工单总数
     */
    private long orderNum;

    /**
     * 巡更步数
     */
    private long stepNumber;

    /**
     * 巡查点位列表
     */
    private List<PatrolRecordEntity> patrolList;
}
