/*
 * Event for deleting one tag: its type goes STATE_START, then STATE_SUCCESS with the removed
 * TagEntity as data or STATE_FAILURE with a message as extra.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;

public class DeleteTagEvent extends CacheEntry<TagEntity, String> {

    public static final int STATE_START = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;
}
