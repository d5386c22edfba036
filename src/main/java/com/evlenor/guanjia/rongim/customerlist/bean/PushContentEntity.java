/*
 * A Serializable description of one push option, with its key, content, icon, title, type and url.
 * Lombok's @Data generates accessors, equals, hashCode and toString for the instance fields only.
 * isWechat and isSms classify the option by comparing key with the two KEY constants.
 */
package com.evlenor.guanjia.rongim.customerlist.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PushContentEntity implements Serializable {

    public static final String KEY_SMS = "sms";
    public static final String KEY_WECHAT = "wechat";
    public static int TYPE_WECHAT = 0;
    public static int TYPE_WECHAT_GROUP = 1;
    public static int TYPE_IMG;
    public static int TYPE_H5 = 1;

    private String key;
    private String value;
    private String content;
    private String icon;
    private int scope;
    private String title;
    private int type;
    private String url;
    /**
     * The key must match exactly; a null or different key gives false.
     */
    public boolean isWechat(){
        return key != null && key.equals(KEY_WECHAT);
    }
    public boolean isSms(){
        return key != null && key.equals(KEY_SMS);
    }
}
