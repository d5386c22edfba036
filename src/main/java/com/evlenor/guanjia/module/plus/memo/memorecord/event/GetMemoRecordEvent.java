/*
 * Memo history page event: inherited status, data and message, plus the requested page with
 * Lombok-made accessors.
 */
package com.evlenor.guanjia.module.plus.memo.memorecord.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.plus.memo.memorecord.data.MemoRecordEntity;

import lombok.Data;

@Data
public class GetMemoRecordEvent extends CacheEntry<PageBean<MemoRecordEntity>, String> {

    // 页数
    private int page;
}
