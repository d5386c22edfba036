/*
 * Process-wide singleton that forwards saving and reading of the last location to one
 * LocationCacheStore, so every caller going through it shares the same store instance.
 */
package com.evlenor.guanjia.corelib.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;

public class LocationCacheManager {

    private static volatile LocationCacheManager instance;
    private LocationCacheStore store;
    private Context context;

    private LocationCacheManager(Context context) {
        this.context = context;
        store = new LocationCacheStore(context);
    }

    /**
     * Double-checked locking on the volatile field builds the instance once; only the first
     * caller's context is kept and later contexts are ignored, so passing an application context
     * avoids holding on to an activity.
     */
    public static LocationCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationCacheManager.class) {
                if (instance == null) {
                    instance = new LocationCacheManager(context);
                }
            }
        }
        return instance;
    }

    public void saveLocation(AMapLocation aMapLocation){
        store.saveLocation(aMapLocation);
    }

    public CacheLocationEntity getFullLocation(){
        return store.getFullLocation();
    }

    public CacheLocationEntity getSimpleLocation(){
        return store.getSimpleLocation();
    }

}
