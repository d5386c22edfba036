/*
 * Interface through which the patrol screen receives map state (zoom, location, markers, track
 * points), elapsed and total times, and start, stop and end changes. It also hands back the
 * selected district, task id and task name. Extending Destroyable ties it to the base MVP
 * lifecycle.
 */
package com.evlenor.guanjia.patrol.main.model;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.evlenor.guanjia.baselib.mvp.model.Destroyable;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;
import com.evlenor.guanjia.patrol.manager.databases.entities.PatrolLocationPointEntity;

import java.util.List;

public interface PatrolView extends Destroyable {

    void setCurrentDistrict(HousesDistrict currentDistrict);

    String getCurrentTaskId();

    void setMapZoomLevel(float mapZoomLevel);

    void updateLocation(AMapLocation aMapLocation, String locationAddress);

    void setElapsedTime(long elapsedTime);

    void setPatrolDuration(long rewardTotalTime);

    void onPatrolStarted();

    void onPatrolStopped();

    HousesDistrict getCurrentDistrict();

    /**
     * Both marker methods take a msgId alongside the LatLng.
     */
    void addPhotoMarker(String msgId, LatLng latLng, String filePath, Bitmap bitmap);

    void addEventMarker(String msgId, LatLng latLng);

    void refreshTasks();

    void refreshIndex();

    String getCurrentTaskName();

    /**
     * Track points arrive together with the patrol start time in one call.
     */
    void showLocationPoints(List<PatrolLocationPointEntity> points, long startTime);

    void setStartTime(long startTime);

    void showPatrolEnded();
}
