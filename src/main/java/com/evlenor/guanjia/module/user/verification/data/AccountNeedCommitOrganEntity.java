/*
 * Serializable bean with one flag; Lombok @Data generates its isNeedCommitOrgan getter and setter.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccountNeedCommitOrganEntity implements Serializable {
    private boolean needCommitOrgan;
}
