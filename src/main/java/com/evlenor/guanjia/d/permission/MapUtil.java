package com.evlenor.guanjia.d.permission;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing helpers for the patrol maps (walk screen and walk result): markers from a drawable or a
 * bitmap, the walked route as a polyline, and camera moves. Every method does nothing (or returns
 * null / an empty list) when the map or the position is missing.
 */
public final class MapUtil {

    private MapUtil() {
    }

    /** A marker at latLng with a drawable icon; the title is the marker's tag text. */
    public static Marker addMarker(Context context, AMap aMap, LatLng latLng, int iconRes, String title) {
        if (context == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconRes);
        return addMarkerWithBitmap(context, aMap, latLng, bitmap, title);
    }

    /** A marker at latLng with a bitmap icon. */
    public static Marker addMarkerWithBitmap(Context context, AMap aMap, LatLng latLng, Bitmap bitmap, String title) {
        return addMarkerWithOptions(context, aMap, latLng, bitmap, title, null, false);
    }

    /**
     * A marker with title and snippet; infoWindowEnable lets a tap open the map's info window
     * (drawn by the screen's InfoWindowAdapter).
     */
    public static Marker addMarkerWithOptions(Context context, AMap aMap, LatLng latLng, Bitmap bitmap,
                                              String title, String snippet, boolean infoWindowEnable) {
        if (aMap == null || latLng == null) {
            return null;
        }
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .title(title)
                .snippet(snippet)
                .infoWindowEnable(infoWindowEnable);
        if (bitmap != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        return aMap.addMarker(options);
    }

    /** One marker per position, all with the same drawable icon. */
    public static List<Marker> addMarkers(Context context, AMap aMap, List<LatLng> latLngs, int iconRes, String title) {
        if (context == null) {
            return new ArrayList<>();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconRes);
        return addMarkers(context, aMap, latLngs, bitmap, title);
    }

    /** One marker per position, all with the same bitmap icon. */
    public static List<Marker> addMarkers(Context context, AMap aMap, List<LatLng> latLngs, Bitmap bitmap, String title) {
        List<Marker> markers = new ArrayList<>();
        if (aMap == null || latLngs == null) {
            return markers;
        }
        for (LatLng latLng : latLngs) {
            Marker marker = addMarkerWithBitmap(context, aMap, latLng, bitmap, title);
            if (marker != null) {
                markers.add(marker);
            }
        }
        return markers;
    }

    /** The walked route; width in pixels, color as ARGB. */
    public static Polyline addPolyline(AMap aMap, List<LatLng> latLngs, float width, int color) {
        if (aMap == null || latLngs == null || latLngs.size() < 2) {
            return null;
        }
        PolylineOptions options = new PolylineOptions()
                .addAll(latLngs)
                .width(width)
                .color(color);
        return aMap.addPolyline(options);
    }

    /** Removes every marker and line from the map. */
    public static void clearMap(AMap aMap) {
        if (aMap != null) {
            aMap.clear();
        }
    }

    public static void zoomTo(AMap aMap, int zoom) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }

    public static void moveCameraTo(AMap aMap, LatLng latLng) {
        if (aMap != null && latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    /** Moves the camera so that every position is in view. */
    public static void zoomToFit(AMap aMap, List<LatLng> latLngs) {
        if (aMap == null || latLngs == null || latLngs.isEmpty()) {
            return;
        }
        if (latLngs.size() == 1) {
            moveCameraTo(aMap, latLngs.get(0));
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
