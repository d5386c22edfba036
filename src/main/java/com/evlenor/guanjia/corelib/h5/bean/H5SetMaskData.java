/*
 * Top and bottom mask flags plus colour and action; Lombok generates accessors.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5SetMaskData implements Serializable {
    private boolean topMask;
    private boolean bottomMask;
    private String maskColor;
    private String action;
}
