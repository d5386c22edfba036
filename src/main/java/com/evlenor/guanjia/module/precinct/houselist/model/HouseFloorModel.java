/*
 * Contract for loading one building's floors for a customer; through Destroyable, the model can
 * also be destroyed.
 */
package com.evlenor.guanjia.module.precinct.houselist.model;

import com.evlenor.guanjia.baselib.mvp.model.Destroyable;

public interface HouseFloorModel extends Destroyable {
    /**
     * 从网络请求获取数据
     *
     * @param buildingId
     * @param customerId
     */
    void loadHouseFloors(long buildingId, long customerId);
}
