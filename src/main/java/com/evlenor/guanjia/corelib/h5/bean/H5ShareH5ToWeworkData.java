/*
 * URL, title, icon and content to share, plus a nested H5ShareWeworkConfig; Lombok accessors.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ShareH5ToWeworkData implements Serializable {
    private H5ShareWeworkConfig config;
    private String url;
    private String title;
    private String icon;
    private String content;
}
