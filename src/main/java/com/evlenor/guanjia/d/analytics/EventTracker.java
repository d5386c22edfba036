package com.evlenor.guanjia.d.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The one analytics facade behind the tracker names the mixed code versions use
 * (EventTracker, EventTracker2, StatisticsTracker, EvaTracker, PageTracker in several packages,
 * each a subclass of this). Every call goes to ZhugeTracker: a plain event, an event with
 * properties, a page event (page name, level, action), or a page's stay (start/end).
 */
public class EventTracker {

    // ---- events ----

    public static void trackEvent(String eventName) {
        ZhugeTracker.trackEvent(eventName);
    }

    public static void trackEvent(String eventName, Map<String, ?> properties) {
        ZhugeTracker.trackEventWithProps(eventName, properties == null ? new HashMap<>() : properties);
    }

    /** = trackEvent. */
    public static void track(String eventName) {
        trackEvent(eventName);
    }

    /** = trackEvent. */
    public static void track(String eventName, Map<String, ?> properties) {
        trackEvent(eventName, properties);
    }

    /** = trackEvent. */
    public static void onEvent(String eventName) {
        trackEvent(eventName);
    }

    /** = trackEvent. */
    public static void onEvent(String eventName, Map<String, ?> properties) {
        trackEvent(eventName, properties);
    }

    /** = trackEvent. */
    public static void logEvent(String eventName) {
        trackEvent(eventName);
    }

    /** A click on the named control (= trackEvent). */
    public static void trackClick(String eventName) {
        trackEvent(eventName);
    }

    /** = trackClick. */
    public static void onClickEvent(String eventName) {
        trackEvent(eventName);
    }

    /** = trackEvent. */
    public static void trackEventWithParams(String eventName, Map<String, ?> properties) {
        trackEvent(eventName, properties);
    }

    /** = trackEvent. */
    public static void trackEventWithProperties(String eventName, Map<String, ?> properties) {
        trackEvent(eventName, properties);
    }

    /** = trackEvent. */
    public static void trackWithProperties(String eventName, Map<String, ?> properties) {
        trackEvent(eventName, properties);
    }

    /** A step of a flow, with its properties (= trackEvent). */
    public static void trackStep(String eventName, Map<String, ?> properties) {
        trackEvent(eventName, properties);
    }

    /** An action on a statistics page: its name, level and the action (= ZhugeTracker.trackPageEvent). */
    public static void trackPageEvent(String pageName, int level, String action) {
        ZhugeTracker.trackPageEvent(pageName, level, action);
    }

    // ---- page stay ----

    /** The page became visible: starts its duration event. */
    public static void onPageStart(String pageName) {
        ZhugeTracker.startEvent(pageName);
    }

    /** The page was left: ends its duration event. */
    public static void onPageEnd(String pageName) {
        ZhugeTracker.endEvent(pageName);
    }

    /** = onPageStart. */
    public static void pageStart(String pageName) {
        onPageStart(pageName);
    }

    /** = onPageEnd. */
    public static void pageEnd(String pageName) {
        onPageEnd(pageName);
    }

    /** = onPageStart. */
    public static void trackPageEnter(String pageName) {
        onPageStart(pageName);
    }

    /** = onPageEnd. */
    public static void trackPageExit(String pageName) {
        onPageEnd(pageName);
    }
}
