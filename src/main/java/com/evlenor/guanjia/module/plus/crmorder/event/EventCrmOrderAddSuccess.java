/*
 * Bundles the type, range, house, area and job message values of an added order into one object.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field.
 */
package com.evlenor.guanjia.module.plus.crmorder.event;

import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.RangeEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.TypeBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.TypeEntity;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;

import lombok.Data;

@Data
public class EventCrmOrderAddSuccess {
    private String type;
    private RangeEntity rangeEntity;
    private TypeBean typeBean;
    private TypeEntity typeEntity;
    private HouseInfoBean houseInfoBean;
    private HousesDistrict area;
    private JobMsgBean jobMsgBean;
    private String notifyTag;
}
