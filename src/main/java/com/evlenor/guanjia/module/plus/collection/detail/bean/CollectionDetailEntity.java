/*
 * Holds the detail of one collection record for a customer's room, with its linked customers and
 * monthly cost entries; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.evlenor.guanjia.module.plus.collection.detail.bean;

import com.evlenor.guanjia.module.plus.common.bean.MonthCostBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CollectionDetailEntity implements Serializable {
    private String commId;
    private String custId;
    private String custName;
    private String roomId;
    private String address;
    private String remark;
    private int orderStatus;

    public List<CustomersBean> customers;

    public List<MonthCostBean> data;

    @Data
    public static class CustomersBean implements Serializable {
        private long id;
        private String name;
        private String weChatName;
        private String phone;
        private int payer;
        private int identity;
        private int bindStatus;
    }
}
