/*
 * Pairs a sort option's name with its value, with ASC and DESC as the preset values.
 */
package com.evlenor.guanjia.module.home.mineitem.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class SortFilterEntity implements Serializable {

    public final static String DESC = "";
    public final static String ASC = "asc";

    private String name;
    private String value;

}
