/*
 * Map marker record that pairs an AMap LatLng with an image url and a loaded Bitmap; Lombok @Data
 * generates the accessors.
 */
package com.evlenor.guanjia.patrol.common;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

import lombok.Data;

/**
 * 地图上标注的图标bean
 */
@Data
public class PatrolSignPointEntity implements Serializable {
    private long id;
    private LatLng latLng;
    private String url;//图片url

    private Bitmap bitmap;
}
