/*
 * Serializable Lombok data holder for a month's patrol summary: rate, duration and distance as
 * strings, finished days as int.
 */
package com.evlenor.guanjia.patrol.main.data;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CurMonthPatrolEntity implements Serializable {
    private String finishRate;
    private String timeLongResult;
    private String distanceResult;
    private int finishDay;
}
