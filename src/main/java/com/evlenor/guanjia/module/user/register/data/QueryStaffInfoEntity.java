/*
 * Serializable staff record of user name, mobile and telephone numbers and a same-number flag;
 * Lombok @Data generates accessors.
 */
package com.evlenor.guanjia.module.user.register.data;

import java.io.Serializable;

import lombok.Data;

/**
 * <p> Description : 工作人员信息实体类
 */
@Data
public class QueryStaffInfoEntity implements Serializable {

    private String userName;
    private String mobilePhone;
    private String telephone;
    private boolean isSameNumber;


}
