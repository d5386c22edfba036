/*
 * Serializable bean carrying an approval id, a numeric status with its display name, and a route
 * string.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccountBelongStatusEntity implements Serializable {
    private String approveId;
    private int status;
    private String statusName;
    private String route;
}
