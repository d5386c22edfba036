/*
 * URL, title, icon and content to share, plus an int type; Lombok accessors.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ShareH5ToWechatData implements Serializable {
    private String url;
    private String title;
    private String icon;
    private String content;
    private int type;
}
