// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap; its map engine is native code that cannot load here):
// makes camera changes; newLatLngBounds picks the largest zoom (Web Mercator, 256 px tiles) at which
// the bounds fit the map less the padding.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return changeLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    public static CameraUpdate changeBearing(final float bearing) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom, c.tilt, bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((c, w, h) -> {
            double x1 = AMap.mercatorX(bounds.southwest.longitude, 0);
            double x2 = AMap.mercatorX(bounds.northeast.longitude, 0);
            double y1 = AMap.mercatorY(bounds.northeast.latitude, 0);
            double y2 = AMap.mercatorY(bounds.southwest.latitude, 0);
            double spanX = Math.max(1e-9, Math.abs(x2 - x1));
            double spanY = Math.max(1e-9, Math.abs(y2 - y1));
            double availW = Math.max(1, w - 2 * padding);
            double availH = Math.max(1, h - 2 * padding);
            float zoom = (float) Math.min(Math.log(availW / spanX) / Math.log(2), Math.log(availH / spanY) / Math.log(2));
            return new CameraPosition(bounds.getCenter(), zoom, c.tilt, c.bearing);
        });
    }
}
