/*
 * Cache entry keyed by String that holds a LocationEntity, with an extra refreshing flag that
 * starts false and is read and changed only through its two accessors.
 */
package com.evlenor.guanjia.camera.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.camera.common.data.LocationEntity;

/**
 * @Package: com.evlenor.guanjia.camera.data.cache
 * @ClassName: LocationRefreshCache
 */
public class LocationRefreshCache extends CacheEntry<LocationEntity, String> {
    private boolean refreshing = false;

    public boolean isRefreshing(){
        return refreshing;
    }

    public void setRefreshing(boolean refreshing){
        this.refreshing = refreshing;
    }
}
