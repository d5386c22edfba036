// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap; its map engine is native code that cannot load here):
// distance between two positions, computed for real (great circle on a sphere of the earth's mean
// radius).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {

    private static final double EARTH_RADIUS = 6371008.8;

    private AMapUtils() {
    }

    /** @return the distance in metres, or -1 when a position is missing */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return -1f;
        }
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (float) (EARTH_RADIUS * c);
    }
}
