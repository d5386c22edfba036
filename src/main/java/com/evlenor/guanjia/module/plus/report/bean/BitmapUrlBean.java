/*
 * Holds the reply to a picture upload. Lombok's @Data generates getters, setters, equals, hashCode
 * and toString for its ten string fields.
 */
package com.evlenor.guanjia.module.plus.report.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * description ：签名的返回bean
 */
@Data
public class BitmapUrlBean implements Serializable{

    private String id;
    private String name;
    private String md5;
    private String url;
    private String type;
    private String account;
    private String size;
    private String bucket;
    private String fullPath;
    private String create;
}
