package com.evlenor.guanjia.module.plus.visit.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 项目开关
 */

@Data
public class ProjectStatusBean implements Serializable {

    /**
     * 项目Id
     */
    private long projectId;

    /**
     * 项目来访自动选择银行员工开关
     */
    private boolean autoEnable;
}
