/*
 * Share payload: URL, title, icon, content and a string-valued type; Lombok generates accessors.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ShareData implements Serializable {
    private String url;
    private String title;
    private String icon;
    private String content;
    private String type;
}
