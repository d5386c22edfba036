/*
 * CacheEntry holding a PatrolBean, plus a raw BaseBean response and public int codes 1 to 3.
 */
package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.common.PatrolBean;

import lombok.Data;

/**
 * 发送巡更坐标点事件
 */
@Data
public class UploadLocationCache extends CacheEntry<PatrolBean, String> {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    /**
     * Raw BaseBean with no type argument, so its payload is untyped. The custom toString below
     * prints only this field.
     */
    private BaseBean baseBean;

    @Override
    public String toString() {
        return "UploadPatrolLocationEvent(baseBean=" + getBaseBean() + ")";
    }
}
