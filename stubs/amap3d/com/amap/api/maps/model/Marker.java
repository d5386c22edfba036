// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap; its map engine is native code that cannot load here):
// a marker the map was asked to draw; remove() takes it off the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    private final String id;
    private final AMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private final boolean infoWindowEnable;
    private final float anchorU;
    private final float anchorV;
    private boolean visible;
    private boolean infoWindowShown;
    private boolean removed;
    private Object object;

    public Marker(AMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.infoWindowEnable = options.isInfoWindowEnable();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.invalidate();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.invalidate();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.invalidate();
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    /** Shows the info window (made by the map's InfoWindowAdapter) when the marker allows one. */
    public void showInfoWindow() {
        if (!removed && infoWindowEnable) {
            infoWindowShown = true;
            map.onInfoWindowShown(this);
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            map.onInfoWindowHidden(this);
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        if (!removed) {
            hideInfoWindow();
            removed = true;
            map.removeMarker(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    public void destroy() {
        remove();
    }
}
