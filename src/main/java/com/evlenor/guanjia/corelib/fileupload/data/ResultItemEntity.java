/*
 * One file's upload result; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.evlenor.guanjia.corelib.fileupload.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 文件上传返回的结果
 */
@Data
public class ResultItemEntity implements Serializable{

    private boolean uploaded;
    private String fileName;
    private String url;

}
