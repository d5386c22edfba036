/*
 * Stand-in for Umeng analytics' MobclickAgent (in com.umeng.umsdk:common, whose bytecode the JVM's
 * verifier rejects). An analytics service: it records the events it is given and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("eventId", eventId);
        if (params != null) {
            event.putAll(params);
        }
        events.add(event);
    }

    /** The events recorded so far, oldest first. */
    public static List<Map<String, Object>> getRecordedEvents() {
        return new ArrayList<>(events);
    }
}
