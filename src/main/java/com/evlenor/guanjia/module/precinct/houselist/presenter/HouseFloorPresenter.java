package com.evlenor.guanjia.module.precinct.houselist.presenter;

import com.evlenor.guanjia.baselib.mvp.presenter.Releasable;

/**
 * Loads one building's floors for one customer; the view gets the result later, not from this
 * call.
 */
public interface HouseFloorPresenter extends Releasable {
    /**
     * 获取楼层中的房间
     *
     * @param buildingId 楼栋id
     * @param customerId 客户/业主id
     */
    void loadHouseFloors(long buildingId, long customerId);
}
