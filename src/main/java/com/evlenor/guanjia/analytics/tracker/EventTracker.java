package com.evlenor.guanjia.analytics.tracker;

/**
 * The analytics facade under this package's name (see d.analytics.EventTracker).
 */
public class EventTracker extends com.evlenor.guanjia.d.analytics.EventTracker {
}
