/*
 * Serializable Lombok holder of text, icon and action strings for one button.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5TitleLeftButtonData implements Serializable {
    private String text;
    private String icon;
    private String action;
}
