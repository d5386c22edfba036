/*
 * Serializable server tag holding a code, a display name, and background and font color strings,
 * with Lombok-generated accessors.
 */
package com.evlenor.guanjia.module.house.choose.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TagEntity implements Serializable {

    private String tagBgColor;
    private String tagCode;
    private String tagFontColor;
    private String tagName;

}
