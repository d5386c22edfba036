// Stand-in for AMap's search SDK (com.amap.api:search, served but its answers come from AMap's
// servers; see the README): com.amap.api.services.poisearch.PoiSearch, a search for the places
// around a point. It asks the device's own android.location.Geocoder for the places at the bound's
// centre, keeps those within the bound's range whose name or address holds the query's keyword
// (all of them when there is none), nearest first, and hands the page the query asks for to the
// listener on the caller's looper with AMap's result code: 1000 on success, 1902 when the
// geocoder cannot answer (none on the device, or its service fails), 1901 for a search with no
// bound or a point out of range.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMETER = 1901;
    private static final int CODE_IO_EXCEPTION = 1902;

    private final Context context;
    private final Handler handler;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches on its own thread (a geocoder may ask the network) and answers on the caller's looper. */
    public void searchPOIAsyn() {
        SearchBound searched = bound;
        new Thread(() -> {
            ArrayList<PoiItem> page = new ArrayList<>();
            int code = search(searched, page);
            handler.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(code == CODE_SUCCESS ? new PoiResult(page) : null, code);
                }
            });
        }, "PoiSearch").start();
    }

    private int search(SearchBound bound, List<PoiItem> page) {
        if (bound == null || bound.center == null) {
            return CODE_INVALID_PARAMETER;
        }
        if (!Geocoder.isPresent()) {
            return CODE_IO_EXCEPTION;
        }
        int end = query.pageNum * query.pageSize;
        List<Address> found;
        try {
            found = new Geocoder(context, Locale.CHINA).getFromLocation(bound.center.getLatitude(), bound.center.getLongitude(), end);
        } catch (IOException e) {
            return CODE_IO_EXCEPTION;
        } catch (IllegalArgumentException e) {
            return CODE_INVALID_PARAMETER;
        }
        List<PoiItem> near = new ArrayList<>();
        String keyword = query.queryString == null ? "" : query.queryString.trim();
        for (Address address : found != null ? found : new ArrayList<Address>()) {
            PoiItem item = item(address, bound.center);
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            if (item.getDistance() <= bound.range && (keyword.isEmpty() || contains(item.getTitle(), keyword)
                    || contains(item.getSnippet(), keyword) || contains(line, keyword))) {
                near.add(item);
            }
        }
        near.sort(Comparator.comparingInt(PoiItem::getDistance));
        for (int i = Math.max(end - query.pageSize, 0); i < near.size() && i < end; i++) {
            page.add(near.get(i));
        }
        return CODE_SUCCESS;
    }

    /** The place an address names: its feature (else its first line), street and number, region, point and distance. */
    private static PoiItem item(Address address, LatLonPoint center) {
        LatLonPoint point = address.hasLatitude() && address.hasLongitude()
                ? new LatLonPoint(address.getLatitude(), address.getLongitude()) : center;
        String title = !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName()
                : address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
        String snippet = text(address.getThoroughfare()) + text(address.getSubThoroughfare());
        PoiItem item = new PoiItem(title, point, title, snippet);
        item.setProvinceName(address.getAdminArea());
        item.setCityName(address.getLocality());
        item.setAdName(address.getSubLocality());
        float[] metres = new float[1];
        Location.distanceBetween(center.getLatitude(), center.getLongitude(), point.getLatitude(), point.getLongitude(), metres);
        item.setDistance(Math.round(metres[0]));
        return item;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** What is searched for: a keyword (none: every place) and the page; category and city do not narrow a search around a point. */
    public static class Query {

        private final String queryString;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String category, String city) {
            this.queryString = query;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** Where: the places within range metres of the centre. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
