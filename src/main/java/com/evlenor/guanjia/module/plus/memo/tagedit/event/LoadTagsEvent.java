/*
 * Event for loading an account's tags: its type goes STATE_START, then STATE_SUCCESS with the tag
 * list as data or STATE_FAILURE with a message as extra.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;

import java.util.ArrayList;

public class LoadTagsEvent extends CacheEntry<ArrayList<TagEntity>, String> {

    public static final int STATE_START = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILURE = 3;
}
