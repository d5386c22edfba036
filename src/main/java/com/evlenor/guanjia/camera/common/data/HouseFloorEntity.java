/*
 * Serializable Lombok bean pairing a floor number with a list of HouseEntity records.
 */
package com.evlenor.guanjia.camera.common.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HouseFloorEntity implements Serializable {

    private int floor;
    private List<HouseEntity> photoHouseVoList;

}
