/*
 * Describes one status filter option: its value, its name and an optional display name.
 */
package com.evlenor.guanjia.module.home.mineitem.data;

import android.text.TextUtils;

import java.io.Serializable;

import lombok.Data;

@Data
public class StatusFilterEntity implements Serializable {
    private String statusName;
    private String statusValue;
    private String displayName;

    /**
     * Uses displayName unless it is null or empty; for example, a null displayName returns
     * statusName instead.
     */
    public String getFilterName() {
        return !TextUtils.isEmpty(displayName) ? displayName : statusName;
    }

}
