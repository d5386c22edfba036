// Stand-in for AMap's location SDK (com.amap.api:location, served but unable to work here; see the
// README): com.amap.api.location.AMapLocationClient. It reads the device's own location through
// android.location.LocationManager (the providers of the option's mode) and hands each fix, with
// the address android.location.Geocoder gives for it, to the listener on the client's looper: at
// the start and then every interval until it is stopped. A missing permission, providers switched off or no
// fix within the option's timeout come back as an error fix, as AMap reports them.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler;
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private boolean waiting;
    private Location latest;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onDeviceFix(location);
        }
    };
    private final Runnable tick = this::tick;
    private final Runnable timeout = () -> {
        if (started && waiting) {
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败", "设备在规定时间内没有给出位置"));
        }
    };

    /** AMap's compliance rule: the app must have shown and had its privacy notice agreed first. */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("请先调用 updatePrivacyShow 和 updatePrivacyAgree 完成隐私合规");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        for (String provider : providers()) {
            try {
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, handler.getLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: locate() reports it
            }
        }
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        waiting = false;
        latest = null;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(timeout);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void tick() {
        if (!started) {
            return;
        }
        AMapLocation fix = locate();
        if (fix == null) {
            // Nothing reported yet: the device's first fix is handed on when it comes.
            waiting = true;
            handler.postDelayed(timeout, option.getHttpTimeOut());
            return;
        }
        deliver(fix);
    }

    private void onDeviceFix(Location location) {
        latest = newer(latest, location);
        AMapLocation fix = started && waiting ? locate() : null;
        if (fix != null) {
            deliver(fix);
        }
    }

    private void deliver(AMapLocation fix) {
        waiting = false;
        handler.removeCallbacks(timeout);
        handler.postDelayed(tick, option.getInterval());
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }

    /** The newest fix of the mode's providers, an error fix, or null while none is known. */
    private AMapLocation locate() {
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限", "定位权限被禁用，请授予应用定位权限");
        }
        List<String> providers = providers();
        if (!fine) {
            providers.remove(LocationManager.GPS_PROVIDER);
        }
        if (providers.isEmpty()) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限", "定位服务没有开启，请在设置中打开定位服务开关");
        }
        Location best = latest != null && providers.contains(latest.getProvider()) ? latest : null;
        for (String provider : providers) {
            try {
                best = newer(best, manager.getLastKnownLocation(provider));
            } catch (SecurityException e) {
                // this provider is not allowed; the others may be
            }
        }
        return best == null ? null : fix(best);
    }

    /** The enabled providers the option's mode reads. */
    private List<String> providers() {
        List<String> list = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            list.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            list.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> enabled = new ArrayList<>();
        for (String provider : list) {
            if (manager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    private AMapLocation fix(Location location) {
        AMapLocation fix = new AMapLocation(location);
        fix.locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_NETWORK;
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    fix.country = text(a.getCountryName());
                    fix.province = text(a.getAdminArea());
                    fix.city = text(a.getLocality());
                    fix.district = text(a.getSubLocality());
                    fix.street = text(a.getThoroughfare());
                    fix.streetNum = text(a.getSubThoroughfare());
                    fix.poiName = text(a.getFeatureName());
                    fix.address = a.getMaxAddressLineIndex() >= 0 ? text(a.getAddressLine(0)) : "";
                }
            } catch (Exception e) {
                // no address for this fix: it stays a plain position, as AMap's is without one
            }
        }
        return fix;
    }

    private static AMapLocation error(int code, String info, String detail) {
        AMapLocation fix = new AMapLocation("");
        fix.errorCode = code;
        fix.errorInfo = info;
        fix.locationDetail = detail;
        return fix;
    }

    private static Location newer(Location a, Location b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        if (b.getTime() != a.getTime()) {
            return b.getTime() > a.getTime() ? b : a;
        }
        return b.getAccuracy() < a.getAccuracy() ? b : a;
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
