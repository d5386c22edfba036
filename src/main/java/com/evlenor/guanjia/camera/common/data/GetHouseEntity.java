/*
 * Serializable wrapper whose only field holds a single HouseEntity.
 */
package com.evlenor.guanjia.camera.common.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetHouseEntity implements Serializable {
    private HouseEntity house;

}
