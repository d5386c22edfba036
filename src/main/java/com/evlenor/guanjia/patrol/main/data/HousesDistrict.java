/*
 * Serializable Lombok data holder for a district with a numeric id, name, address and a selection
 * flag.
 */
package com.evlenor.guanjia.patrol.main.data;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class HousesDistrict implements Serializable {
    private long   id;
    private String name;
    private String address;
    private boolean isSelect;
}
