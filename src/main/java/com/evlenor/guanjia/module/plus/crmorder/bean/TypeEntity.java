/*
 * Lombok data holder for a selectable classification option with a type, a name, an icon resource
 * and a select flag, as drawn by TypeAdapter; four string key constants are defined alongside it.
 */
package com.evlenor.guanjia.module.plus.crmorder.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TypeEntity implements Serializable {

    public static final String JOB_CLASSIFY_SERVICE = "job_classify_service";
    public static final String JOB_CLASSIFY_GREEN = "job_classify_green";
    public static final String JOB_CLASSIFY_CLEAN = "job_classify_clean";
    public static final String JOB_CLASSIFY_SECURITY = "job_classify_security";

    private String type;
    private String name;
    private int iconResId;
    private boolean select;
}
