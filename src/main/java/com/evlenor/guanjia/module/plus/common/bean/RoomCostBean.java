/*
 * Serializable data holder, with accessors, equals, hashCode and toString generated by Lombok
 * @Data, that groups one room's location, community and room ids, customer, contact and order
 * details with its customers and monthly cost entries.
 */
package com.evlenor.guanjia.module.plus.common.bean;

import com.evlenor.guanjia.module.customer.datas.customer.Customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 *
 * 房屋费用情况
 *
 */
@Data
public class RoomCostBean implements Serializable{
    private String address;
    private String commId;
    private long custId;
    private String custName;
    /**
     * Both lists start empty rather than null, so a fresh instance can be appended to at once;
     * setters can still replace them.
     */
    private List<Customer> customers=new ArrayList<>();
    private List<MonthCostBean> data=new ArrayList<>();
    private String mobilePhone;
    private long orderStatus;
    private String remark;
    private String roomId;
    private String projectName;
}
