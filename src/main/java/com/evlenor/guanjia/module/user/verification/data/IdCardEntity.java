/*
 * Serializable bean holding an ID card number and a numeric origin code.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 身份证实体
 */

@Data
public class IdCardEntity implements Serializable {
    private String creditNo;
    private int origin;//1 是来自HR
    /**
     * This returns true only when origin is exactly 1, and an unset origin is 0.
     */
    public boolean isHRSystem() {return origin == 1;}
}
