/*
 * Serializable bean holding one ID card number string, with Lombok-generated accessors.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 账号认证实体类
 */

@Data
public class AccountVerificationEntity implements Serializable {
    private String sfzhm;//身份证号码
}
