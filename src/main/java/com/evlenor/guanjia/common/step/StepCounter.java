/*
 * Singleton that turns hardware step detector and step counter sensor events into StepEvent posts
 * on the default EventBus. Before startListening registers one StepListener for both sensors,
 * requestPermissionAndStart checks two things. At least one of the two sensors must exist, and
 * from API 29 the activity recognition permission must be held, requested through AndPermission
 * when missing. Each event updates one of two totals on the singleton and posts both. The listener
 * field is the listening flag: startListening sets it and stopListening clears it, so repeated
 * starts never register twice.
 */
package com.evlenor.guanjia.common.step;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evlenor.guanjia.config.GlobalConfigs;

import java.util.List;
import java.util.Locale;

/**
 * 运动步数计数器
 */
public class StepCounter {

    /**
     * Counts detector events whose value is 1.0; it is never reset, so after a stop and restart
     * the count carries on from where it was.
     */
    private int stepDetector;
    /**
     * Last raw value from the step counter sensor, which reports steps since the device last
     * booted.
     */
    private int stepCounter;
    private Context context;
    private StepListener listener;

    private StepCounter(Context context) {
        this.context = context;
    }

    private static StepCounter instance;

    /**
     * The first caller's context is kept for the life of the singleton; contexts passed on later
     * calls are ignored.
     */
    public static StepCounter getInstance(Context context) {
        if (instance == null) {
            synchronized (StepCounter.class) {
                if (instance == null) {
                    instance = new StepCounter(context);
                }
            }
        }
        return instance;
    }

    private void onPermissionGranted(List<String> permissions) {
        startListening();
    }

    private class StepListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                // The detector reports 1.0 per detected step; any other value is not counted.
                if (event.values[0] == 1.0F) {
                    stepDetector++;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                // The float total is truncated to int, e.g. 1234.0 becomes 1234.
                stepCounter = (int) event.values[0];
            }
            if (GlobalConfigs.getInstance().isDebug()) {
                LogUtils.d(String.format(Locale.CHINESE, "设备检测到您当前走了%d步，自开机以来总数为%d步", stepDetector, stepCounter));
            }
            // Both totals are sent on every event, so a subscriber also gets the unchanged value
            // from the other sensor.
            StepEvent stepEvent = new StepEvent();
            stepEvent.setStepDetector(stepDetector);
            stepEvent.setStepCounter(stepCounter);
            org.greenrobot.eventbus.EventBus.getDefault().post(stepEvent);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    }

    public boolean isListening() {
        return listener != null;
    }

    private void startListening() {
        if (isListening()) {
            return;
        }
        listener = new StepListener();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = manager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor counter = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // One listener serves both sensors and tells them apart by type; availability needs only
        // one of them, so either lookup may have returned null.
        manager.registerListener(listener, detector, SensorManager.SENSOR_DELAY_NORMAL);
        manager.registerListener(listener, counter, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public boolean isStepSensorAvailable() {
        boolean available = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            available = (counter != null || detector != null);
        }
        return available;
    }

    public void requestPermissionAndStart() {
        if (!isStepSensorAvailable()) {
            return;
        }
        // ACTIVITY_RECOGNITION is a runtime permission from API 29; earlier versions start
        // listening at once.
        if (Build.VERSION.SDK_INT >= 29) {
            boolean hasPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                // The request completes asynchronously: on grant onPermissionGranted starts
                // listening, on denial a toast is shown and nothing is registered.
                com.yanzhenjie.permission.AndPermission.with(context).runtime().permission(Manifest.permission.ACTIVITY_RECOGNITION).onGranted(
                        this::onPermissionGranted).onDenied(permissions -> ToastUtils.showShort("权限被拒绝，无法获取到步数数据")).start();
            } else {
                startListening();
            }
        } else {
            startListening();
        }
    }

    public void stopListening() {
        if (listener != null) {
            SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            manager.unregisterListener(listener);
            // Clearing the field makes isListening false and lets a later start register again.
            listener = null;
        }
    }
}
