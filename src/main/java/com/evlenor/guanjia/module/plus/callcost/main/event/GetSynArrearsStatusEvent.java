package com.evlenor.guanjia.module.plus.callcost.main.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.callcost.main.data.ArrearsSyncStatusEntity;

/**
 * Arrears sync state, asked for with a tag (TAG_INIT_CHECK_SYNC, TAG_DO_SYNC). Codes: Integer.MAX_VALUE - 1 loading, - 2 success (data), - 3 failure (message).
 * syncing and completed copy the reply; they stay false on loading and failure.
 */
public class GetSynArrearsStatusEvent extends CacheEntry<ArrearsSyncStatusEntity, String> {
    private boolean syncing;

    public boolean isSyncing() {
        return syncing;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    private boolean completed;

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
