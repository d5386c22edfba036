/*
 * Serializable reminder tip: a display flag and message text with Lombok accessors.
 */
package com.evlenor.guanjia.module.plus.callcost.main.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class CostAutoTipsEntity implements Serializable {
    private boolean display;
    private String remindMsg;
}
