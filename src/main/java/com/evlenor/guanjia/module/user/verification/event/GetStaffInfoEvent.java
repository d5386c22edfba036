/*
 * A CacheEntry holding a StaffInfoEntity payload, with an extra idcardNo string; Lombok generates
 * its accessors.
 */
package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.verification.data.StaffInfoEntity;

import lombok.Data;

/**
 * 获取员工信息
 */
@Data
public class GetStaffInfoEvent extends CacheEntry<StaffInfoEntity, String> {
    private String idcardNo;
}
