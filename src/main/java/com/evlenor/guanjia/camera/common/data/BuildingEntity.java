/*
 * Serializable Lombok bean holding an id, district name and count.
 */
package com.evlenor.guanjia.camera.common.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class BuildingEntity implements Serializable {

    private long id;
    private String housesDistrictName;
    private int count;
}
