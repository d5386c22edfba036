/*
 * Serializable bean for one personnel option: code, name, type and default flag.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 人员实体类
 */

@Data
public class PersonnelEntity implements Serializable {
    private String code;
    private String name;
    private String type;
    /**
     * Lombok drops the "is" prefix here, so the accessors are isDefault() and setDefault().
     */
    private boolean isDefault;
}
