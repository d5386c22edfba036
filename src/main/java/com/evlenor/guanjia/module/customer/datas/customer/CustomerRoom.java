/*
 * Adds a floor and a string version to the Room fields, and serves as the element type of
 * Customer's housing list.
 */
package com.evlenor.guanjia.module.customer.datas.customer;

import com.evlenor.guanjia.module.customer.datas.house.Room;

public class CustomerRoom extends Room {

    private String floor;
    private String version;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
