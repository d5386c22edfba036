package com.evlenor.guanjia.patrol.main.cache;

/**
 * 开始走动事件: the start-of-walk upload of addEventMarker. Status 1 = sending, 2 = the walk as the
 * server answered it, 3 = failed with the error message. A walking action, so the map's presenter
 * (handleStartPatrolEvent) receives it.
 */
public class PatrolStartCache extends PatrolActionCache {
}
