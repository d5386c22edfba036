/*
 * Carries the home-page task reminder: today's and overdue task lists, each with a count and a
 * URL.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 首页任务提醒
 */
@Data
public class HomeTaskEntity implements Serializable {

    /**
     * The counts are stored separately and are not computed from the lists.
     */
    private int todaySize;
    private List<TaskEntity> today;
    private String todayUrl;
    private int overdueSize;
    private List<TaskEntity> overdue;
    private String overdueUrl;
    private String createUrl;
}
