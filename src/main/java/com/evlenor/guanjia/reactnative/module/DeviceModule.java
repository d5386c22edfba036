/*
 * Reports device facts to JavaScript as "DeviceModule": platform, unique machine code, brand,
 * model and the HTTP User-Agent, all resolved in one map. The User-Agent is built once and cached
 * in a field. If building it throws, the default agent is used instead.
 */
package com.evlenor.guanjia.reactnative.module;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.DeviceUtils;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.blankj.utilcode.util.Utils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class DeviceModule extends ReactContextBaseJavaModule {

    /**
     * Cached after the first call so later calls skip ApiConfig. After a build failure, the
     * default agent is stored here instead, so the build is not retried while that value is
     * non-null.
     */
    private String okHttpUserAgent;

    public DeviceModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "DeviceModule";
    }

    @ReactMethod
    public void getDeviceInfos(Promise p) {
        WritableMap writableNativeMap = Arguments.createMap();
        writableNativeMap.putString("platform", "ANDROID");
        writableNativeMap.putString("machineCode", DeviceUtils.getUniqueId(Utils.getApp()));
        writableNativeMap.putString("deviceBrand", Build.BRAND);
        writableNativeMap.putString("deviceModel", Build.MODEL);
        try {
            if (okHttpUserAgent == null) {
                okHttpUserAgent = ApiConfig.buildUserAgent(null);
            }
            writableNativeMap.putString("User-Agent", okHttpUserAgent);
        } catch (Exception e) {
            e.printStackTrace();
            // If the fallback also throws, the map is resolved without a "User-Agent" key.
            try {
                okHttpUserAgent = ApiConfig.getDefaultUserAgent();
                writableNativeMap.putString("User-Agent", okHttpUserAgent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Resolves rather than rejects when the user agent could not be determined.
        p.resolve(writableNativeMap);
    }
}
