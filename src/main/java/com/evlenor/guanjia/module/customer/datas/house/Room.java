/*
 * Holds a room record as a Serializable bean; getNum turns the customer count into display text.
 */
package com.evlenor.guanjia.module.customer.datas.house;

import java.io.Serializable;

public class Room implements Serializable {

    private long id;
    private String fullName;
    private String buildingId;
    private String name;
    /**
     * Rooms and customerNum are separate counts, and only customerNum feeds getNum.
     */
    private int rooms;
    private int customerNum;
    private boolean choose;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Returns the text 空 for a count of zero and the decimal count otherwise, so 3 gives "3"; a
     * negative count is printed as it is.
     */
    public String getNum() {
        if (customerNum == 0) {
            return "空";
        } else {
            return customerNum + "";
        }
    }
}
