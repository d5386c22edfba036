/*
 * Holds one housekeeper entry in a selectable staff list. For the boolean isSelect, Lombok names
 * the accessors isSelect() and setSelect().
 */
package com.evlenor.guanjia.module.grid.handover.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class StaffEntity implements Serializable {

    private String emplId;  //管家id
    private String emplName;//管家名称
    private String emplHrmOrgName; // 所属部门
    private String emplMobilePhoneNum;//手机号

    private long infoId; //管家项目信息id

    private boolean isSelect; //是否选中


}
