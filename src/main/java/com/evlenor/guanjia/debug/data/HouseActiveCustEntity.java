package com.evlenor.guanjia.debug.data;

import java.io.Serializable;

import lombok.Data;

/**
 * Answer of the debug test call house/getHouseActiveCust; only the address is read.
 */
@Data
public class HouseActiveCustEntity implements Serializable {
    private long houseId;
    private String houseAddress;
    private int activeCustCount;
}
