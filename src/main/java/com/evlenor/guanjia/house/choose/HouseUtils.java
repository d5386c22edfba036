/*
 * Converts a floor-list house item into a HouseEntity, and maps a house-selection mode to the
 * Chinese source label that HouseChooseHelper sends with its analytics event.
 */
package com.evlenor.guanjia.house.choose;

import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.module.precinct.houselist.bean.HouseFloorEntity;

public class HouseUtils {

    /**
     * Copies only id, name, full name, customer ID, district and state name, so every other
     * HouseEntity field keeps its default; item must not be null.
     */
    public static HouseEntity toHouseEntity(HouseFloorEntity.HouseVoListEntity item) {

        HouseEntity houseEntity = new HouseEntity();

        houseEntity.setId(item.getId());
        houseEntity.setName(item.getName());
        houseEntity.setFullName(item.getFullName());
        houseEntity.setCustID(item.getCustID());
        houseEntity.setHousesDistrict(item.getHousesDistrict());
        houseEntity.setStateName(item.getStateName());

        return houseEntity;
    }

    /**
     * Several modes share a label: 2 and 3 give "拜访", 6 and 7 give "新拜访", and 8 and 9 give
     * "空置房巡查"; modes 1, 4 and any unlisted value fall through to "其他".
     */
    public static String getStatusLabel(int mode) {
        if (HouseChooseHelper.isModeZero(mode)) {
            return "报事报修";
        } else if (HouseChooseHelper.isModeTwo(mode) || HouseChooseHelper.isModeThree(mode)) {
            return "拜访";
        } else if (HouseChooseHelper.isModeSix(mode) || HouseChooseHelper.isModeSeven(mode)) {
            return "新拜访";
        } else if (HouseChooseHelper.isModeFive(mode)) {
            return "缴费";
        } else if (HouseChooseHelper.isModeEight(mode) || HouseChooseHelper.isModeNine(mode)) {
            return "空置房巡查";
        } else if (HouseChooseHelper.isModeTen(mode)) {
            return "放行";
        } else {
            return "其他";
        }
    }
}
