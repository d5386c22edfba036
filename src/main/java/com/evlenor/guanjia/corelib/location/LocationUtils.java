/*
 * Runs one-shot AMap location requests and formats their results. requestLocation checks runtime
 * permissions and asks for them when they are missing. startLocation then builds a fresh
 * high-accuracy client whose listener stops and destroys it on the first callback, caches
 * successful fixes through LocationCacheManager and reports to a LocationCallback. getArea and
 * getDetailAddress split an address into its province-city-district prefix and the remainder.
 */
package com.evlenor.guanjia.corelib.location;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.evlenor.guanjia.baselib.utils.PermissionUtils;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.blankj.utilcode.util.Utils;
import com.yanzhenjie.permission.AndPermission;

public class LocationUtils {

    private static final String TAG = "LocationUtils";

    public static String[] getPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE
        };
        return permissions;
    }

    /**
     * 获取定位地址（省市区）
     */
    public static String getArea(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "";
        }
        String area = "";
        // Province, city and district are joined in that order with no separator; for example P, C
        // and D give PCD.
        area += aMapLocation.getProvince();
        area += aMapLocation.getCity();
        area += aMapLocation.getDistrict();
        if (TextUtils.isEmpty(area)) {
            area = "";
        }
        return area;
    }

    /**
     * 获取详细地址（去除省市区部分）
     */
    public static String getDetailAddress(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "";
        }
        String area = getArea(aMapLocation);
        String address = aMapLocation.getAddress();
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        // Every occurrence of the area text is removed; for example area PCD and address PCD Road
        // 1 give " Road 1" with the leading space kept, and an empty area leaves the address
        // unchanged.
        return address.replace(area, "");
    }

    public static void requestLocation(Context context, LocationCallback callback) {
        // The application context is used for both the permission request and the client, so the
        // request does not keep the caller's activity alive.
        Context applicationContext = context.getApplicationContext();
        String[] permissions = getPermissions();
        if (PermissionUtils.hasPermissions(applicationContext, permissions)) {
            startLocation(applicationContext, callback);
        } else {
            // Both the granted and the denied outcome start location, so a refusal does not end
            // the request before the SDK is asked.
            AndPermission.with(applicationContext)
                    .runtime()
                    .permission(permissions)
                    .onGranted(granted -> startLocation(applicationContext, callback))
                    .onDenied(denied -> startLocation(applicationContext, callback))
                    .start();
        }
    }

    private static void startLocation(Context context, LocationCallback callback) {
        try {
            // Privacy consent and display are marked before the client is created; an exception
            // from these calls, the constructor or startLocation is reported to the callback as
            // code 8 with the exception message.
            AMapLocationClient.updatePrivacyAgree(context, true);
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient mLocationClient = new AMapLocationClient(context);
            mLocationClient.setLocationListener(aMapLocation -> {
                // 收到回调后立即停止定位
                mLocationClient.stopLocation();
                // Destroying the client after its first result makes each client single-use, so
                // every request builds a new one.
                mLocationClient.onDestroy();
                if(aMapLocation==null){
                    Log.d(TAG, "onLocationChanged: 定位失败，返回为空");
                    if (callback != null){
                        // A null result is reported with code 8 and a fixed message, the same code
                        // the catch block below uses.
                        callback.onLocationFailed(8,"aMapLocation == null");
                    }
                    return;
                }
                int errorCode = aMapLocation.getErrorCode();
                String errorInfo = aMapLocation.getErrorInfo();
                String locationDetail = aMapLocation.getLocationDetail();
                if (errorCode == 0) {
                    // Only successful fixes are cached; the cache write runs asynchronously, so it
                    // may not have finished when onLocationSuccess runs.
                    LocationCacheManager.getInstance(Utils.getApp()).saveLocation(aMapLocation);
                    if (GlobalConfigs.getInstance().isDebug()) {
                        Log.d(TAG, "定位成功 -- 经度 :" + aMapLocation.getLongitude() + "，纬度：" + aMapLocation.getLatitude());
                        Log.d(TAG, "定位成功 -- area：" + getArea(aMapLocation) + "，address：" + aMapLocation.getAddress());
                    }
                    if (callback != null) {
                        callback.onLocationSuccess(aMapLocation);
                    }
                } else {
                    Log.d(TAG, "onLocationChanged: 定位失败，错误码：" + errorCode + "，错误信息：" + aMapLocation.getErrorInfo());
                    if (callback != null) {
                        // The failure message is the location detail passed through
                        // formatLocationError; getErrorInfo is only logged.
                        callback.onLocationFailed(errorCode,formatLocationError(locationDetail));
                    }
                }
            });
            //实例化定位配置类
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }catch (Exception e){
            e.printStackTrace();
            if (callback != null) {
                callback.onLocationFailed(8,e.getMessage());
            }
        }
    }

    public interface LocationCallback {
        void onLocationFailed(int errorCode, String errorInfo);

        void onLocationSuccess(AMapLocation aMapLocation);
    }

    public static String formatLocationError(String errorInfo){
        if(!TextUtils.isEmpty(errorInfo)){
            // Only a detail containing this exact substring is replaced; any other text, whether
            // empty or null, is returned unchanged.
            if(errorInfo.contains("location faile retype")){
                return "手机定位模块异常，请尝试重启APP或手机后再试";
            }
        }
        return errorInfo;
    }
}
