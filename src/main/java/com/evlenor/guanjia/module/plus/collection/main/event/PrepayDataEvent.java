package com.evlenor.guanjia.module.plus.collection.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.prestored.add.bean.PrestoredEntity;

/**
 * Prepayment data of the chosen house. Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 */
public class PrepayDataEvent extends CacheEntry<PrestoredEntity, String> {
    /** The prepayment data. */
    public PrestoredEntity getEntity() {
        return getData();
    }
}
