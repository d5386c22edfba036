// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap; its map engine is native code that cannot load here):
// the map controller of a MapView. It records what it is asked to draw (markers, lines), the
// camera, the settings and the listeners, and draws a plain picture of them (no map tiles): markers
// and lines placed by Web Mercator around the camera target. Taps on a marker reach the
// OnMarkerClickListener (or open its info window, made by the InfoWindowAdapter). While my-location
// is on, the user's position is the device's newest fix (android.location.LocationManager, GPS and
// network, at the style's interval), as the location stand-in reads it; setMyLocation feeds one too.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private static final double TILE = 256.0;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int nextId;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float maxZoom = 20f;
    private float minZoom = 3f;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnMapTouchListener onMapTouchListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private final LocationListener deviceFixes = this::onDeviceFix;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    // ---- what is drawn ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + (++nextId), options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, "Polyline" + (++nextId), options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    /** The markers on the map now. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every marker added and not yet removed, whether on screen or not; the AMap SDK
        // lists only the markers inside the visible map area.
        return new ArrayList<>(markers);
    }

    /** The lines on the map now. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        for (Polyline polyline : new ArrayList<>(polylines)) {
            polyline.remove();
        }
        invalidate();
    }

    /** Called by Marker.remove. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        invalidate();
    }

    /** Called by Polyline.remove. */
    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
        invalidate();
    }

    /** Redraws the map view. */
    public void invalidate() {
        mapView.postInvalidate();
    }

    // ---- camera ----

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply(camera, mapWidth(), mapHeight());
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            onCameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        // Moves the camera at once, with both camera-change callbacks fired within this call; the
        // AMap SDK animates the move over time.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- my location ----

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        LocationManager manager = (LocationManager) mapView.getContext().getApplicationContext()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        manager.removeUpdates(deviceFixes);
        Location newest = null;
        for (String provider : enabled ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER} : new String[0]) {
            try {
                if (!manager.isProviderEnabled(provider)) {
                    continue;
                }
                manager.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0f, deviceFixes, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(provider);
                newest = last != null && (newest == null || last.getTime() > newest.getTime()) ? last : newest;
            } catch (SecurityException e) {
                // no location permission: the map shows no position, as the SDK's
            }
        }
        if (newest != null) {
            Location first = newest;
            mapView.post(() -> onDeviceFix(first));
        }
        invalidate();
    }

    /** A device fix while my-location is on; the locating types move the camera to it. */
    private void onDeviceFix(Location location) {
        if (!myLocationEnabled || (myLocation != null && location.getTime() < myLocation.getTime())) {
            return;
        }
        int type = myLocationStyle.getMyLocationType();
        boolean center = type >= MyLocationStyle.LOCATION_TYPE_FOLLOW && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                || (type == MyLocationStyle.LOCATION_TYPE_LOCATE && myLocation == null);
        setMyLocation(location);
        if (center) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** The user's position last given to setMyLocation, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    /**
     * Feeds the user's position (on a device the SDK locates by itself); while my-location is on,
     * the OnMyLocationChangeListener hears of it.
     */
    public void setMyLocation(Location location) {
        myLocation = location;
        invalidate();
        if (myLocationEnabled && onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    }

    // ---- listeners ----

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) {
            mapView.post(listener::onMapLoaded);
        }
    }

    // ---- screenshot ----

    /** Draws the map as shown now into a bitmap and hands it to the listener (status 1: done). */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        mapView.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(mapWidth(), mapHeight(), Bitmap.Config.ARGB_8888);
            render(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight());
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }

    // ---- projection and drawing ----

    static double mercatorX(double lng, double zoom) {
        return (lng + 180.0) / 360.0 * TILE * Math.pow(2, zoom);
    }

    static double mercatorY(double lat, double zoom) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double rad = Math.toRadians(clamped);
        double y = (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2;
        return y * TILE * Math.pow(2, zoom);
    }

    int mapWidth() {
        return mapView.getWidth() > 0 ? mapView.getWidth() : mapView.getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return mapView.getHeight() > 0 ? mapView.getHeight() : mapView.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen position (px) of a place, for a map of the given size. */
    public float[] toScreen(LatLng latLng, int width, int height) {
        double cx = mercatorX(camera.target.longitude, camera.zoom);
        double cy = mercatorY(camera.target.latitude, camera.zoom);
        float x = (float) (mercatorX(latLng.longitude, camera.zoom) - cx + width / 2.0);
        float y = (float) (mercatorY(latLng.latitude, camera.zoom) - cy + height / 2.0);
        return new float[]{x, y};
    }

    void render(Canvas canvas, int width, int height) {
        canvas.drawColor(0xfff2efe9);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeCap(Paint.Cap.ROUND);
        line.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : polylines) {
            if (!polyline.isVisible() || polyline.getPoints().size() < 2) {
                continue;
            }
            line.setColor(polyline.getColor());
            line.setStrokeWidth(polyline.getWidth());
            Path path = new Path();
            boolean first = true;
            for (LatLng p : polyline.getPoints()) {
                float[] s = toScreen(p, width, height);
                if (first) {
                    path.moveTo(s[0], s[1]);
                    first = false;
                } else {
                    path.lineTo(s[0], s[1]);
                }
            }
            canvas.drawPath(path, line);
        }
        Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
        pin.setColor(Color.RED);
        float density = mapView.getResources().getDisplayMetrics().density;
        for (Marker marker : markers) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] s = toScreen(marker.getPosition(), width, height);
            BitmapDescriptor icon = marker.getIcon();
            if (icon != null && icon.getBitmap() != null && !icon.getBitmap().isRecycled()) {
                canvas.drawBitmap(icon.getBitmap(), s[0] - icon.getWidth() * marker.getAnchorU(),
                        s[1] - icon.getHeight() * marker.getAnchorV(), null);
            } else {
                canvas.drawCircle(s[0], s[1] - 8 * density, 8 * density, pin);
            }
        }
        if (myLocationEnabled && myLocation != null) {
            float[] s = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), width, height);
            BitmapDescriptor icon = myLocationStyle.getMyLocationIcon();
            if (icon != null && icon.getBitmap() != null && !icon.getBitmap().isRecycled()) {
                canvas.drawBitmap(icon.getBitmap(), s[0] - icon.getWidth() / 2f, s[1] - icon.getHeight() / 2f, null);
            } else {
                Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
                dot.setColor(0xff3a8bff);
                canvas.drawCircle(s[0], s[1], 6 * density, dot);
            }
        }
    }

    // ---- touch and info windows (from MapView) ----

    boolean dispatchTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        return true;
    }

    void onTap(float x, float y) {
        Marker hit = markerAt(x, y);
        if (hit != null) {
            boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(hit);
            if (!consumed) {
                moveCamera(CameraUpdateFactory.changeLatLng(hit.getPosition()));
                hit.showInfoWindow();
            }
        } else if (onMapClickListener != null) {
            double wx = mercatorX(camera.target.longitude, camera.zoom) + x - mapWidth() / 2.0;
            double wy = mercatorY(camera.target.latitude, camera.zoom) + y - mapHeight() / 2.0;
            double world = TILE * Math.pow(2, camera.zoom);
            double lng = wx / world * 360.0 - 180.0;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / world))));
            onMapClickListener.onMapClick(new LatLng(lat, lng));
        }
    }

    private Marker markerAt(float x, float y) {
        float density = mapView.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] s = toScreen(marker.getPosition(), mapWidth(), mapHeight());
            BitmapDescriptor icon = marker.getIcon();
            float w = icon != null ? icon.getWidth() : 16 * density;
            float h = icon != null ? icon.getHeight() : 16 * density;
            float left = s[0] - w * marker.getAnchorU();
            float top = s[1] - h * marker.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                return marker;
            }
        }
        return null;
    }

    /** Called by Marker.showInfoWindow: the adapter's view goes above the marker. */
    public void onInfoWindowShown(final Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        float[] s = toScreen(marker.getPosition(), mapWidth(), mapHeight());
        BitmapDescriptor icon = marker.getIcon();
        float iconHeight = icon != null ? icon.getHeight() : 16 * mapView.getResources().getDisplayMetrics().density;
        mapView.showInfoWindow(marker, view, s[0], s[1] - iconHeight * marker.getAnchorV());
    }

    /** Called by Marker.hideInfoWindow. */
    public void onInfoWindowHidden(Marker marker) {
        mapView.hideInfoWindow(marker);
    }
}
