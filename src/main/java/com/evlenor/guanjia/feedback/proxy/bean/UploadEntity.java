/*
 * Serializable record of one uploaded file; Lombok @Data supplies its getters, setters, equals,
 * hashCode and toString.
 */
package com.evlenor.guanjia.feedback.proxy.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UploadEntity implements Serializable {
    private String md5;
    private String name;
    private String override;
    private String type;
}
