/*
 * Serializable job status with a message; isShow returns true for any jobStatus except zero.
 */
package com.evlenor.guanjia.module.plus.callcost.main.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class CostAutoStatusEntity implements Serializable{
    private int jobStatus;
    private String statusMsg;
    public boolean isShow(){
        return jobStatus != 0;
    }
}
