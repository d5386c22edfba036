/*
 * Holds one home-page banner record. Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString, and Serializable lets the record travel in serialized form.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class BannerEntity implements Serializable {

    private long id;
    private String title;
    private String remark;
    private String jumpType;
    private String jumpUrl;
    private String requestUrl;
    private String entryTime;
    private String loseTime;
    private String platform;
    private String maxVersion;
    private String minVersion;
    private String photoUrl;
    private String sort;
    private int delete;
    private String creater;
    private String createTime;
    private String updater;
    private String updateTime;
    /**
     * Lombok strips the "is" prefix here, so the accessors are isDefault() and setDefault().
     */
    private boolean isDefault;
}
