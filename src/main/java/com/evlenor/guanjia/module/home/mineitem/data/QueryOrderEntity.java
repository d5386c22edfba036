/*
 * Carries one order's processing flag, type code and type name as returned by the order lookup.
 */
package com.evlenor.guanjia.module.home.mineitem.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class QueryOrderEntity implements Serializable {

    private int isProcess;
    private int orderType;
    private String typeName;

    /**
     * True only when isProcess is exactly 1, so 0 or 2 both read as not pending.
     */
    public boolean isPending() {
        return isProcess == 1;
    }

}
