/*
 * Ad record returned by the ads endpoint; Lombok @Data generates its accessors, equals, hashCode
 * and toString.
 */
package com.evlenor.guanjia.module.splash.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AdBean implements Serializable {

    private long id;

    private boolean enable;

    private int wait;

    private String url;

    private boolean innerLink;

    private String link;

    private String command;
}
