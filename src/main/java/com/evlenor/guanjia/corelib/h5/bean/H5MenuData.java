/*
 * Menu entry with text, icon and action; Lombok generates accessors.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5MenuData implements Serializable {
    private String text;
    private String icon;
    private String action;
}
