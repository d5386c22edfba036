package com.evlenor.guanjia.common.statistics;

/**
 * Event-tracking facade used by the screens; every call is handed to ZhugeTracker. The code used
 * several package names and method names for this one facade (track, trackEvent, trackClick,
 * onEvent, logEvent, trackEventWithProperties, pageStart/pageEnd, trackPageEnter/trackPageExit);
 * they are all d.analytics.EventTracker's.
 */
public class EventTracker2 extends com.evlenor.guanjia.d.analytics.EventTracker {
}
