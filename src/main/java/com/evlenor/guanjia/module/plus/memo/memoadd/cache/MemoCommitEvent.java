package com.evlenor.guanjia.module.plus.memo.memoadd.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;

/**
 * Result of saving a memo (new or edited): 1 saving, 2 saved (data is the saved memo), 3 failed
 * (the message says why). edit tells an edit of an existing memo from a new one.
 */
public class MemoCommitEvent extends CacheEntry<MemoEntity, String> {
    private boolean edit;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
