package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.RangeEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.TypeEntity;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;

import lombok.Data;

/**
 * A work order was created: what it was created for (type, range, category, project, house) and
 * the created order. notifyTag is the tag the opening screen passed to the add screen (a visit or
 * vacant-house screen passes its uuid), so that screen can pick out the orders it started.
 */
@Data
public class CrmOrderAddEvent {
    private String type;
    private RangeEntity rangeEntity;
    private TypeEntity typeEntity;
    private HousesDistrict area;
    private HouseInfoBean houseInfoBean;
    private JobMsgBean jobMsgBean;
    private String notifyTag;

    /** The opener's tag, read as its uuid. */
    public String getUuid() {
        return notifyTag;
    }

    /** The opener's tag, read as its page name. */
    public String getPageName() {
        return notifyTag;
    }
}
