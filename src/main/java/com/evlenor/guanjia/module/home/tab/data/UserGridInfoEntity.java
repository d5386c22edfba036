/*
 * Serializable Lombok data holder for a user's grid profile and sex code.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserGridInfoEntity implements Serializable {

    private String weComIconUrl;
    /**
     * 所属项目，多个逗号隔开
     */
    private String projectNames;
    /**
     * 所属网格，多个逗号隔开
     */
    private String gridNames;
    /**
     * 0 表示男
     */
    private int sex = 1;

    /**
     * The default sex of 1 makes an unset value read as not male.
     */
    public boolean isMale() {
        return sex == 0;
    }

}
