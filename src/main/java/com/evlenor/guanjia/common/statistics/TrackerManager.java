/*
 * Forwards feature-use reports to ZhugeTracker through one lazily created instance. getInstance
 * builds it once with double-checked locking, and report wraps the id in a one-entry property map.
 */
package com.evlenor.guanjia.common.statistics;

import android.content.Context;

import com.evlenor.guanjia.d.analytics.ZhugeTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports that a numbered feature was used (the chat screen reports 8), as one analytics event
 * with the feature id.
 */
public class TrackerManager {
    public static final String EVENT_FEATURE_USED = "功能使用";
    /**
     * volatile lets other threads see the fully built instance under the double-checked locking in
     * getInstance.
     */
    private static volatile TrackerManager instance;

    /**
     * The context is not kept.
     */
    private TrackerManager(Context context) {
    }

    public static TrackerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackerManager.class) {
                if (instance == null) {
                    instance = new TrackerManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Example: report(8) sends event "功能使用" with {featureId: 8}, the id boxed as a Long.
     */
    public void report(long featureId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("featureId", featureId);
        ZhugeTracker.trackEventWithProps(EVENT_FEATURE_USED, properties);
    }
}
