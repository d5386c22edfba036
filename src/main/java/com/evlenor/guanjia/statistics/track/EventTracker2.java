package com.evlenor.guanjia.statistics.track;

/**
 * The analytics facade under this package's name (see d.analytics.EventTracker).
 */
public class EventTracker2 extends com.evlenor.guanjia.d.analytics.EventTracker {
}
