/*
 * Keeps debug-screen switches (API address, environment, WebView cache and debug, React Native
 * debug, camera-location failure) in a multi-process MMKV store named "DebugModel", and runs two
 * sample network calls. Each getter reads its key with a fixed default and each setter writes the
 * same key, so values persist and other processes can read them. loadHouseActiveCust only logs its
 * result, while checkAppUpdate posts AppUpdateEvents on the default EventBus for start, success
 * and failure. getInstance lazily builds one shared instance, though the public constructor lets
 * callers make more.
 */
package com.evlenor.guanjia.debug.model;

import android.content.Context;
import android.util.Log;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.debug.api.DebugApi;
import com.evlenor.guanjia.debug.data.HouseActiveCustEntity;
import com.evlenor.guanjia.debug.event.AppUpdateEvent;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DebugModel extends BaseModel {

    /**
     * Created on first use inside the synchronized getInstance, so concurrent first calls still
     * produce one instance.
     */
    private static DebugModel instance;
    private final String tag = "DebugModel";
    private final String keyApiAddress       = "KEY_API_ADDRESS";
    private final String keyEnv              = "KEY_ENV";
    private final String keyOpenWebviewCache = "KEY_OPEN_WEBVIEW_CACHE";
    private final String keyOpenWebviewDebug = "KEY_OPEN_WEBVIEW_DEBUG";
    private final String keyReactNativeDebug = "KEY_REACTNATIVE_DEBUG";
    private final String keyCameraLocationFail ="KEY_CAMERA_LOCATION_FAIL";

    /**
     * Replaced with a newly created Retrofit service by each network method.
     */
    private DebugApi apiService;

    public static synchronized DebugModel getInstance() {
        if (instance == null) {
            // Built from Utils.getApp(), the application context, so the long-lived instance does
            // not keep a screen's context.
            instance = new DebugModel(Utils.getApp());
        }

        return instance;
    }

    private MMKV mmkv;

    public DebugModel(Context context) {
        super(context);
         // MULTI_PROCESS_MODE lets several processes of the app open and share this same store.
         mmkv = MMKV.mmkvWithID("DebugModel", MMKV.MULTI_PROCESS_MODE);
    }

    public String getApiAddress() {
        // Returns null until an address has been saved.
        return mmkv.getString(keyApiAddress, null);
    }

    public boolean isCameraLocationFail() {
        return mmkv.getBoolean(keyCameraLocationFail, false);
    }

    public int getEnv() {
        // -1 means no environment has been chosen yet.
        return mmkv.getInt(keyEnv, -1);
    }

    public boolean isOpenWebviewCache() {
        // Unlike the other flags, this one defaults to true, so the WebView cache is on until it
        // is turned off explicitly.
        return mmkv.getBoolean(keyOpenWebviewCache, true);
    }

    public boolean isOpenWebviewDebug() {
        return mmkv.getBoolean(keyOpenWebviewDebug, false);
    }
    public boolean isReactNativeDebug() {
        return mmkv.getBoolean(keyReactNativeDebug, false);
    }
    public void setCameraLocationFail(boolean cameraLocationFail) {
        mmkv.putBoolean(keyCameraLocationFail, cameraLocationFail);
    }
    public void setEnv(int env) {
        mmkv.putInt(keyEnv, env);
    }

    public void setOpenWebviewCache(boolean open) {
        mmkv.putBoolean(keyOpenWebviewCache, open);
    }

    public void setOpenWebviewDebug(boolean open) {
        mmkv.putBoolean(keyOpenWebviewDebug, open);
    }
    public void setReactNativeDebug(boolean open) {
        mmkv.putBoolean(keyReactNativeDebug, open);
    }

    public void setApiAddress(String value) {
        mmkv.putString(keyApiAddress, value);
    }

    public void loadHouseActiveCust() {

        Map<String, Object> map = new HashMap<>();
        // The house id is a fixed long value placed into the request parameters.
        map.put("houseId", 18530500001426L);

        // A new service is created on every call, overwriting the field.
        apiService = NetClient.getShortRetrofit()
                .create(DebugApi.class);
        // The request is subscribed on NetClient's scheduler, and the result is only written to
        // the log.
        apiService.getHouseActiveCust(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<HouseActiveCustEntity>() {
                    @Override
                    public void onDataReceived(HouseActiveCustEntity entity) {
                        Log.i("debug", entity.getHouseAddress());
                    }

                    @Override
                    public void showMessage(String msg) {
                        Log.i("debug", msg);
                    }
                });
    }

    public void checkAppUpdate() {
        EventBus eventBus = EventBus.getDefault();

        // Event types: MAX_VALUE - 1 request started, - 2 succeeded, - 3 failed
        AppUpdateEvent updateEvent = new AppUpdateEvent();
        // The start marker is posted synchronously before the request is built or sent.
        updateEvent.setType(Integer.MAX_VALUE - 1);

        eventBus.post(updateEvent);
        apiService = NetClient.getShortRetrofit()
                .create(DebugApi.class);
        // The request takes a fixed message string as its only argument.
        apiService.getUpgradeTips("请更新APP")
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onDataReceived(Object entity) {
                        // A fresh event is built for each outcome; the response body is not used.
                        AppUpdateEvent updateEvent = new AppUpdateEvent();
                        updateEvent.setType(Integer.MAX_VALUE - 2);
                        eventBus.post(updateEvent);
                    }

                    @Override
                    public void showMessage(String code) {

                        AppUpdateEvent updateEvent = new AppUpdateEvent();
                        updateEvent.setType(Integer.MAX_VALUE - 3);
                        // The text handed to showMessage travels as the event's extra, so
                        // listeners get the failure detail along with type MAX_VALUE - 3.
                        updateEvent.setExtra(code);
                        eventBus.post(updateEvent);
                    }
                });
    }
}
