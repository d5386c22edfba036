/*
 * Serializable vacant-house result holding a hasExamine flag and the house floor list, with
 * Lombok-generated accessors.
 */
package com.evlenor.guanjia.module.house.choose.bean;

import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class VacantHouseEntity implements Serializable {

    private boolean hasExamine;
    private List<HouseFloorEntity> houseList;
}
