/*
 * Serializable Lombok holder pairing a nested share config with id, title, description, path and
 * image URL strings.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ShareMiniProgramToWeworkData implements Serializable {
    private H5ShareWeworkConfig config;
    private String originalId;
    private String title;
    private String description;
    private String path;
    private String imageUrl;
}
