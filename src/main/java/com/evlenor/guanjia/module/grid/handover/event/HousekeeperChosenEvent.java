package com.evlenor.guanjia.module.grid.handover.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.grid.handover.bean.StaffEntity;
import com.evlenor.guanjia.module.grid.handover.bean.VerifyStaffEntity;

/**
 * Posted by ChooseNewHouseKeeperActivity when the new housekeeper is chosen: either an existing
 * staff member (staff) or a newly entered, verified person (verifyStaff).
 */
public class HousekeeperChosenEvent extends CacheEntry<Object, String> {

    private StaffEntity staff;
    private VerifyStaffEntity verifyStaff;

    public StaffEntity getStaff() {
        return staff;
    }

    public void setStaffEntity(StaffEntity staff) {
        this.staff = staff;
    }

    public VerifyStaffEntity getVerifyStaff() {
        return verifyStaff;
    }

    public void setVerifyStaffEntity(VerifyStaffEntity verifyStaff) {
        this.verifyStaff = verifyStaff;
    }
}
