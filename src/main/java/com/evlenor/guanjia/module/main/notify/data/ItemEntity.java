/*
 * Serializable display attributes for one part of a notification, all kept as strings; Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.evlenor.guanjia.module.main.notify.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class ItemEntity implements Serializable {
    private String name;
    private String value;
    private String fontColor;
    private String fontSize;
    private String backgroundColor;
    private String foregroundColor;
    private String remark;
    private String url;
}
