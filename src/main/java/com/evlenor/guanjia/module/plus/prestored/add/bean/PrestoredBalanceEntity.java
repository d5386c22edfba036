/*
 * Serializable Lombok bean for one balance line. It holds an item, an amount as a string, and the
 * commId/commName, roomId/roomName and custId/custName pairs.
 */
package com.evlenor.guanjia.module.plus.prestored.add.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrestoredBalanceEntity implements Serializable {

    private String item;
    private String amount;
    private String commId;
    private String commName;
    private String roomId;
    private String roomName;
    private String custId;
    private String custName;

}
