/*
 * Shows a floating overlay view while any activity of the app is started, and keeps a running mean
 * of frame rates reported by the Takt library. startMonitoring sets up the Takt listener that
 * updates the sum, count and mean. It also registers lifecycle callbacks that count started
 * activities, adding the overlay when the count rises to 1 and removing it when it falls back to
 * 0. The overlay's reset button zeroes all three statistics, so averaging starts again from the
 * next sample.
 */
package com.evlenor.guanjia.fps;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreFpsLayoutBinding;

import jp.wasabeef.takt.Seat;
import jp.wasabeef.takt.a;
import jp.wasabeef.takt.Takt;


public class FpsMonitor {
    private static FpsMonitor instance;

    private Context context;

    private WindowManager windowManager;

    private CoreFpsLayoutBinding fpsBinding;

    /**
     * Mean of all samples since start or the last reset, recomputed on every sample.
     */
    private double averageFps;

    private double fpsSum;

    /**
     * A long, so the sample count cannot overflow in practice at a few samples per second.
     */
    private long frameCount;

    /**
     * Number of activities started but not yet stopped; only its transitions between 0 and 1 show
     * or hide the overlay.
     */
    private int startedCount = 0;

    public static FpsMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (FpsMonitor.class) {
                if (instance == null) {
                    instance = new FpsMonitor(context);
                }
            }
        }
        return instance;
    }

    private FpsMonitor(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }


    /**
     * Add the fps view to window.
     */
    private void showFpsView() {
        // From O on, the overlay window type needs the draw-over-other-apps permission; without it
        // addView throws, so the view is then not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Settings.canDrawOverlays(context)) {
            return;
        }
        // A fresh binding is inflated each time the app comes to the foreground, because
        // hideFpsView discards the old one.
        fpsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.core_fps_layout, null, false);
        fpsBinding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a reset, the next sample alone sets the mean: a reading of 58 gives 58 / 1
                // = 58.
                fpsSum = 0;
                frameCount = 0;
                averageFps = 0;
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // Below O, the toast window type is used instead of the overlay type.
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // NOT_TOUCH_MODAL passes touches outside the view to windows behind it; NOT_FOCUSABLE
        // leaves key input with the activity.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Translucent format lets transparent pixels in the layout show what is underneath.
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = GravityCompat.START | Gravity.TOP; // Align top-left corner.
        // With START gravity, this shifts the view 10 pixels in from the start edge.
        params.x = 10;
        windowManager.addView(fpsBinding.getRoot(), params);
    }

    /**
     * Remove the fps view.
     */
    private void hideFpsView() {
        // The guard covers the case where showFpsView returned early without permission and left
        // the binding null, and also prevents a second removal of the same view.
        if (fpsBinding != null) {
            windowManager.removeView(fpsBinding.getRoot());
            fpsBinding = null;
        }
    }

    /**
     * Start fps monitoring.
     */
    public void startMonitoring(Application application) {
        // These settings (right-centre seat, 250 ms interval, red, size 20, half alpha) configure
        // Takt itself, not the overlay view added above.
        Takt.stock(application)
                .seat(Seat.RIGHT_CENTER)
                .interval(250)
                .color(Color.RED)
                .size(20f)
                .alpha(0.5f)
                .listener(new a() {
                    @Override
                    public void a(double frameRate) {
                        // Example: samples of 60, 50 and 55 give a sum of 165 and a count of 3, so
                        // the average is 55.
                        fpsSum += frameRate;
                        frameCount += 1;
                        averageFps = fpsSum / frameCount;
                    }
                });

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Example: A starts (1, shown), B starts (2), A stops (1), B stops (0, hidden), so
                // switching activities does not flicker the overlay.
                startedCount++;
                if (startedCount == 1) {
                    showFpsView();
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Paired with onActivityStarted; the view is removed only when the last started
                // activity stops.
                startedCount--;
                if (startedCount == 0) {
                    hideFpsView();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
