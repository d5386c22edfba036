/*
 * Exposes "NativeRoute" to JavaScript with a single routeURL method. It passes the URL string to
 * RouteNavigator.navigateByUri on the main thread. No result or error is reported back, so
 * JavaScript cannot tell whether navigation happened.
 */
package com.evlenor.guanjia.reactnative.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RouteModule extends ReactContextBaseJavaModule {

    public RouteModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "NativeRoute";
    }

    @ReactMethod
    public void routeURL(String url) {
        // Runs on the main thread instead of the thread that delivered the bridge call.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                RouteNavigator.navigateByUri(url);
            }
        });
    }
}
