/*
 * Pairs one house with the customers linked to it, and both parts are Serializable so the whole
 * object serializes together.
 */
package com.evlenor.guanjia.module.plus.common.bean;

import com.evlenor.guanjia.module.customer.datas.customer.Customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房屋信息
 *
 */

public class HouseInfoBean implements Serializable{

    /**
     * 房屋信息
     */
    HouseBean house;
    /**
     * 房屋对应客户
     */
    List<Customer> customers = new ArrayList<>();

    public List<Customer> getCustomers() {
        // Never returns null: if setCustomers stored null, a fresh empty list is returned each
        // time, and additions to it are not kept on the bean.
        return customers==null?new ArrayList<Customer>():customers;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }
}
