/*
 * Serializable Lombok data holder for a work category's name, type, count and selected flag.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkCategoryEntity implements Serializable {

    private String name;
    private int countValue;
    private String type;
    private boolean select;

}
