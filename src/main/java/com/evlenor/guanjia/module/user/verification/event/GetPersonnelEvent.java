package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.verification.data.PersonnelEntity;

import java.util.List;

import lombok.Data;

/**
 * 获取人员性质
 */
@Data
public class GetPersonnelEvent extends CacheEntry<List<PersonnelEntity>, String> {
    /**
     * Lombok names this boolean's accessors isInit() and setInit(), not setIsInit().
     */
    private boolean isInit;

    /**
     * The preload of a screen (isInit) is the one that selects the default item by itself.
     */
    public boolean isAutoSelect() {
        return isInit;
    }
}

