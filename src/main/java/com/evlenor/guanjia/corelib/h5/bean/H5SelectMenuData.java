/*
 * Select-menu entry with text, action and arrow flag; Lombok generates accessors, equality and
 * toString.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5SelectMenuData implements Serializable {
    /**
     * 文本内容
     */
    private String text;
    /**
     * 是否显示箭头
     */
    private boolean showArrow;
    /**
     * 点击事件
     */
    private String action;
}
