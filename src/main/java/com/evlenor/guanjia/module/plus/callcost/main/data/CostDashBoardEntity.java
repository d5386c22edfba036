/*
 * Serializable dashboard snapshot with Lombok-generated accessors; nothing here derives totalRate
 * from the house counts.
 */
package com.evlenor.guanjia.module.plus.callcost.main.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class CostDashBoardEntity  implements Serializable{
    private boolean dashboardEnable; //看板是否可用（判断真假）false不可用
    private int arrearsHouses; //欠费房屋数
    private int totalHouses;
    private double totalFee; // 应缴费用（总额）
    private String dataTimeAt; // 数据更新时间
    private double totalRate;
}
