/*
 * Serializable tag record with Lombok-generated accessors; the filter dialog's tag grid shows
 * tagName and highlights entries whose select flag is set.
 */
package com.evlenor.guanjia.module.plus.callcost.common.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 标签实体类
 */
@Data
public class TagEntity implements Serializable {
    public final static String TAG_ALL_CODE = "-1";
    private String tagBgColor;
    private String tagCode;
    private String tagFontColor;
    private String tagName;
    private String displayName;
    private boolean select;
}
