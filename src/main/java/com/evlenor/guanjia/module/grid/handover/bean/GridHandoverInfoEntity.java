/*
 * Holds the housekeeper, project and grid details for a handover, along with the reasons to choose
 * from. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.evlenor.guanjia.module.grid.handover.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GridHandoverInfoEntity implements Serializable {
    private String emplName;//管家名称
    private String emplPhone;//管家电话
    private String projectNames;//项目名称
    private String gridIds;//网格编号
    private String gridNames;//网格名称
    /**
     * Each entry carries its own type code, its text and its input flag.
     */
    private List<Reason> handoverReasonList;//交接原因列表


    @Data
    public static class Reason implements Serializable {
        private String describe;//交接原因
        private int type;//交接原因类型
        private boolean input;//是否需要输入详细原因
    }
}
