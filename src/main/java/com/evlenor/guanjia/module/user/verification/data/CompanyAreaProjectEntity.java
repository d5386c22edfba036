/*
 * Serializable bean for one selectable project: code, organisation id, name, and default and
 * selected flags.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 公司分区项目实体类
 */

@Data
public class CompanyAreaProjectEntity implements Serializable {
    private String code;
    private String orgId;
    private String name;
    /**
     * Because the field already starts with "is", Lombok generates isDefault() and setDefault(),
     * not isIsDefault().
     */
    private boolean isDefault;
    private boolean isSelect;
}
