/*
 * Serializable Lombok holder for one map task, whose finished state is derived from finishState.
 */
package com.evlenor.guanjia.patrol.main.data;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * 每一个任务
 *
 */
@Data
@ToString
public class MapTaskEntity implements Serializable {
    private String name;//任务名称
    private String description;//任务描述
    private int finishState;//任务状态(0未完成 1完成)
    private String url;


    /**
     * Only finishState 1 counts as finished; 0 or any other value means unfinished.
     */
    public boolean isFinish() {
        return finishState == 1;
    }
}
