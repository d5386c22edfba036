/*
 * Serializable Lombok holder for one sub-task of a task, with its building, route and status.
 */
package com.evlenor.guanjia.patrol.main.data;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SubTaskEntity implements Serializable {
    private long   taskid;
    private long subTaskId;
    private int status;
    private String taskName;
    private String buildingName;
    private String route;

    /**
     * Only status 1 counts as finished; any other value, including the default 0, means
     * unfinished.
     */
    public boolean hasFinish() {
        return status == 1;
    }
}
