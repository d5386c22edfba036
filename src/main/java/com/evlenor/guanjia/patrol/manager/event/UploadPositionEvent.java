/*
 * Event for one location upload, carrying its state code, the PatrolBean reply, the raw BaseBean
 * and any error message.
 */
package com.evlenor.guanjia.patrol.manager.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 上传位置的事件
 * </p>
 */
@Data
public class UploadPositionEvent extends CacheEntry<PatrolBean, String> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    /**
     * The same list that was passed to the upload, so subscribers can match results to points.
     */
    private List<PatrolLocationPointEntity> entities;
    private BaseBean baseBean;
}
