/*
 * Orders floor entities by ascending floor number, by subtracting the second entity's floor from
 * the first's.
 */
package com.evlenor.guanjia.module.precinct.houselist.model;

import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;

import java.util.Comparator;

public class FloorComparator implements Comparator<HouseFloorEntity> {
    @Override
    public int compare(HouseFloorEntity o1, HouseFloorEntity o2) {
        return o1.getFloor() - o2.getFloor();
    }
}
