/*
 * Serializable holder pairing one house with the list of customers linked to it, filled and read
 * only through its getters and setters.
 */
package com.evlenor.guanjia.module.precinct.housedetail.customer.bean;

import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 房屋详情信息
 */
public class HouseDetailEntity implements Serializable {

    private HouseEntity house;
    private List<CustomerEntity> customers;

    public List<CustomerEntity> getCustomers() {
        return customers;
    }

    public HouseEntity getHouse() {
        return house;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through
     * getCustomers.
     */
    public void setCustomers(List<CustomerEntity> customer) {
        this.customers = customer;
    }

    public void setHouse(HouseEntity house) {
        this.house = house;
    }
}
