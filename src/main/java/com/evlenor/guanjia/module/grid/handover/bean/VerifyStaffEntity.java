/*
 * Serializable staff record pairing personal details with company, personnel, area and station
 * entities and their lists.
 */
package com.evlenor.guanjia.module.grid.handover.bean;

import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;
import com.evlenor.guanjia.module.user.verification.data.PersonnelEntity;
import com.evlenor.guanjia.module.user.verification.data.SystemStationEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data()
public class VerifyStaffEntity implements Serializable {
    private String name;
    private int sex;
    private String phone;
    private String creditNo;
    private CompanyAreaProjectEntity company;
    private PersonnelEntity personnel;
    private List<CompanyAreaProjectEntity> areaDatas;
    private SystemStationEntity system;
    private List<SystemStationEntity> stations;
}
