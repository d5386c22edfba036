/*
 * Serializable Lombok holder for one of today's tasks, with its total and waiting counts plus
 * status and type codes.
 */
package com.evlenor.guanjia.patrol.main.data;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class TodayTaskEntity implements Serializable {
    private String title;
    private String description;
    private int totalTaskCount;//--记录总值
    private int waitTaskCount;//--未完成总数

    private int status;//--状态，1为已完成
    private int taskType;//--任务类型

    public boolean hasFinish() {
        return status == 1;
    }

    /**
     * Type 0 means an order task, which is also the default value of an unset int.
     */
    public boolean isOrderTask() {
        return taskType == 0;
    }
}
