package com.evlenor.guanjia.common.analytics;

/**
 * The analytics facade under this package's name (see d.analytics.EventTracker).
 */
public class StatisticsTracker extends com.evlenor.guanjia.d.analytics.EventTracker {
}
