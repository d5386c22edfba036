/*
 * Describes one work-order type filter option: its value, its name and an optional display name.
 */
package com.evlenor.guanjia.module.home.mineitem.data;

import android.text.TextUtils;

import java.io.Serializable;

import lombok.Data;

@Data
public class TypeFilterEntity implements Serializable {
    /**
     * 类型
     */
    private String typeName;
    private String typeValue;
    private String displayName;

    /**
     * Uses displayName when it is non-empty; a null or empty displayName falls back to typeName,
     * the same rule StatusFilterEntity applies.
     */
    public String getFilterName() {
        return !TextUtils.isEmpty(displayName) ? displayName : typeName;
    }

}
