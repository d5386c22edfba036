/*
 * Carries one staff record for the verification flow. Lombok's @Data supplies the getters,
 * setters, equals, hashCode and toString, and the class implements Serializable for Java
 * serialization.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 员工信息, as account/verified/getEmployeeInfoBySfzhm answers it; the keys are those
 * VerificationDataLoader.saveUserInfo sends back.
 */
@Data
public class StaffInfoEntity implements Serializable {
    private String telephone;
    private String userName;
    private int sex;
    private String mobilePhone;
    private String creditNo;
    private String orgId;
    private String orgName;
    private String organCode;
    private String organName;
    /**
     * Nested lists are kept as lists of their own entity types rather than flattened, so both
     * region and position can hold several entries or be null when absent.
     */
    private List<CompanyAreaProjectEntity> region;
    private String oftenSysName;
    private String oftenSysType;
    private List<SystemStationEntity> position;
}
