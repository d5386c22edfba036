/*
 * Serializable Lombok holder pairing a nested share config with one content string.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ShareTextToWeworkData implements Serializable {
    private H5ShareWeworkConfig config;
    private String content;
}
