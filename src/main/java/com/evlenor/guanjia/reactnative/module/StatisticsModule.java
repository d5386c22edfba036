/*
 * Forwards analytics events from JavaScript to the app's reporters, first converting the React
 * Native parameter map into a HashMap on the main thread. traceEvent always passes the event to
 * EventReporter.reportRawEvent. zhugeIOTraceEvent picks ZhugeTracker's plain call or its
 * with-properties call depending on whether parameters were given.
 */
package com.evlenor.guanjia.reactnative.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

/**
 * 统计
 *
 */
public class StatisticsModule extends ReactContextBaseJavaModule {

    public StatisticsModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "StatisticsModule";
    }

    /**
     * @param eventName 事件名称
     * @param rawParams 事件参数
     */
    @ReactMethod
    public void traceEvent(final String eventName, final ReadableMap rawParams) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A missing map is passed on as null, while an empty map becomes an empty HashMap.
                HashMap<String, Object> extra = rawParams != null ? rawParams.toHashMap() : null;
                EventReporter.reportRawEvent(eventName, extra);
            }
        });
    }

    /**
     * 诸葛IO事件统计
     *
     * @param eventName 事件名称
     * @param rawParams 事件参数
     */
    @ReactMethod
    public void zhugeIOTraceEvent(final String eventName, final ReadableMap rawParams) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> properties = rawParams != null ? rawParams.toHashMap() : null;
                // Only a null map takes the plain call; an empty JavaScript object still goes
                // through trackEventWithProps, with no entries.
                if (properties == null) {
                    ZhugeTracker.trackEvent(eventName);
                } else {
                    ZhugeTracker.trackEventWithProps(eventName, properties);
                }
            }
        });
    }

}
