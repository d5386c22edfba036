/*
 * The event posted while a memo detail loads. Besides the inherited memo data, it carries the
 * requested memo id and, when the memo links a house, the house info fetched afterwards.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.bean.HouseInfoEntity;

public class MemoDetailEvent extends CacheEntry<MemoEntity, String> {
    /**
     * 加载中
     */
    public static final int TYPE_LOADING = 1;
    /**
     * 加载成功
     */
    public static final int TYPE_SUCCESS = 2;
    /**
     * 加载失败
     */
    public static final int TYPE_FAILURE = 3;
    /**
     * Set on every post, so subscribers can match the event to the memo they asked for.
     */
    private long memoId;
    /**
     * Stays null when the memo's house id is 0 or less, because no second request is made.
     */
    private HouseInfoEntity houseInfo;

    public HouseInfoEntity getHouseInfo() {
        return houseInfo;
    }

    public long getMemoId() {
        return memoId;
    }

    public void setHouseInfo(HouseInfoEntity houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setMemoId(long memoId) {
        this.memoId = memoId;
    }

}
