package com.evlenor.guanjia.corelib.common.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * An attached picture: its full-size url and its thumbnail url.
 */
@Data
public class ImageUrlEntity implements Serializable {

    private String url;

    private String thumbnail;
}
