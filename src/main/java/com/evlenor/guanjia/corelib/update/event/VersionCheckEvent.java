/*
 * Carries a version-check result as a cache entry whose data slot holds the VersionCheckEntity, so
 * getEntity and setEntity simply read and write getData and setData, while Lombok's @Data adds
 * accessors for requestTag.
 */
package com.evlenor.guanjia.corelib.update.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.update.bean.VersionCheckEntity;

import lombok.Data;

@Data
public class VersionCheckEvent extends CacheEntry<VersionCheckEntity, String> {

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;


    private String requestTag;

    /**
     * The version entity is the event's data.
     */
    public VersionCheckEntity getEntity() {
        return getData();
    }

    public void setEntity(VersionCheckEntity entity) {
        setData(entity);
    }
}

