package com.evlenor.guanjia.camera;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Background service of the watermark camera. CameraManager starts it to warm up the camera
 * module; with the action "ACTION_CACHE_TEMPLATE" it refreshes the cached watermark template list
 * so the next camera start shows current templates. It stops itself once the work is handed on.
 */
public class CameraService extends Service {

    public static final String ACTION_CACHE_TEMPLATE = "ACTION_CACHE_TEMPLATE";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CameraManager manager = CameraManager.getInstance(getApplicationContext());
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_CACHE_TEMPLATE.equals(action)) {
            manager.clearCache();
        }
        // With no screen open, the idle camera process is ended after the manager's delay.
        manager.scheduleKillProcess();
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
