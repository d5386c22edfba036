/*
 * Reminder value with a remark; getters replace unset fields.
 */
package com.evlenor.guanjia.module.home.work.data;

import java.io.Serializable;

import lombok.NonNull;

public class JobOrderRemindEntity implements Serializable {

    private long data;
    private String remark;

    public long getData() {
        // An unset or zero data is returned as -1, so callers cannot tell the two apart.
        return data == 0 ? -1 : data;
    }

    @NonNull
    public String getRemark() {
        return remark == null ? "" : remark;
    }
}
