package com.evlenor.guanjia.tracking.page;

/**
 * The analytics facade under this package's name (see d.analytics.EventTracker).
 */
public class PageTracker extends com.evlenor.guanjia.d.analytics.EventTracker {
}
