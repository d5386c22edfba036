/*
 * A URL and name to share with a nested H5ShareWeworkConfig; Lombok accessors.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ShareImgToWeworkData implements Serializable {
    private H5ShareWeworkConfig config;
    private String url;
    private String name;
}
