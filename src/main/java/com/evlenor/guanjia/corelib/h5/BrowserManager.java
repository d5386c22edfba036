/*
 * Manages the lifetime of the process that hosts the browser screens. When the last activity goes
 * away, a five-minute timer kills the process and first records a persistent "delay to start"
 * flag. Later, one of two events received on the default EventBus, while privacy is accepted and
 * the app is in the foreground, starts BrowserService after five seconds and clears the flag. The
 * flag lives in multi-process MMKV, so it is shared across processes and survives the kill.
 */
package com.evlenor.guanjia.corelib.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.cache.text.TextDiskCache;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeHandler;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class BrowserManager {
    private static BrowserManager instance;
    private final String tag = BrowserManager.class.getSimpleName();
    private Context appContext;
    private boolean debugEnabled;
    /**
     * MMKV key of the persistent flag, stored in a file named after this class.
     */
    private final String delayKey = "KEY_DELAY_TO_START_PROCESS";
    /**
     * 5 × 60 × 1000 = 300000 ms, that is, five minutes with no activities before the kill.
     */
    private final long killDelayMillis = 5 * 60 * 1000;
    /**
     * 5000 ms between a triggering event and the service start.
     */
    private final long startDelayMillis = 5 * 1000L;
    /**
     * Kept so that a second scheduleKillProcess can cancel the pending post and restart the
     * five-minute countdown rather than stacking another kill.
     */
    private Runnable killRunnable;

    private BrowserManager(Context context) {
        appContext = context;
        debugEnabled = GlobalConfigs.getInstance().isDebug();
        // Registers once on the default EventBus, so the two subscriber methods stay active for
        // the singleton's lifetime.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    private boolean hasNoActivities() {
        List<Activity> list = com.blankj.utilcode.util.ActivityUtils.getActivityList();
        // A null activity list counts as empty.
        return (list != null ? list.size() : 0) <= 0;
    }

    public synchronized boolean isDelayToStart() {
        MMKV mmkv = MMKV.mmkvWithID(tag, MMKV.MULTI_PROCESS_MODE);
        return mmkv.getBoolean(delayKey, false);
    }

    public synchronized void setDelayToStart(boolean delay) {
        MMKV mmkv = MMKV.mmkvWithID(tag, MMKV.MULTI_PROCESS_MODE);
        mmkv.putBoolean(delayKey, delay);
    }

    /**
     * Does nothing without a context, and sets the action only when it is non-empty. Any exception
     * from startService, such as the background-start restriction on newer Android releases, is
     * printed and dropped.
     */
    public void startBrowserService(String action) {
        try {
            if (appContext == null) {
                return;
            }
            Intent intent = new Intent(appContext, BrowserService.class);
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }
            appContext.startService(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Proceeds only if the flag is set, privacy has been accepted and the app is in the
     * foreground.
     */
    private void scheduleDelayedStart() {
        if (!isDelayToStart()) {
            return;
        }

        if (!PrivacyManager.getInstance().isAccepted()) {
            return;
        }

        if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            return;
        }

        ThreadUtils.postWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks again after the delay, because another call may have cleared the flag or
                // the app may have left the foreground.
                if (!isDelayToStart()) {
                    return;
                }

                if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                    return;
                }

                startBrowserService(null);
                // The flag is cleared only after a start attempt, so later events do not start the
                // service again.
                setDelayToStart(false);
            }
        }, startDelayMillis);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleAppBackToForegroudEvent(TextDiskCache event) {
        scheduleDelayedStart();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleDelayStartServiceEvent(H5BridgeHandler event) {
        scheduleDelayedStart();
    }

    public void scheduleKillProcess() {
        if (debugEnabled) {
            LogUtils.d("BrowserManager - start to check kill h5 process");
        }
        // Any live activity cancels the scheduling.
        if (!hasNoActivities()) {
            if (debugEnabled) {
                LogUtils.d("BrowserManager - no need to kill h5 process");
            }
            return;
        }

        if (debugEnabled) {
            LogUtils.d("BrowserManager - delay to kill h5 process");
        }
        if (killRunnable == null) {
            killRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checks again when the timer fires, because an activity may have opened
                        // during the five minutes.
                        if (hasNoActivities()) {
                            if (debugEnabled) {
                                LogUtils.d("BrowserManager - kill h5 process");
                            }
                            // The flag is written before the kill so the next foreground event can
                            // start the service again. The cross-process bus sends its event and
                            // is torn down before the process kills itself.
                            setDelayToStart(true);
                            HermesEventBus.getDefault().post(new H5BridgeHandler());
                            HermesEventBus.getDefault().destroy();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
        }
        // Removes any pending post first, so each call restarts the full delay.
        ThreadUtils.cancelMainTask(killRunnable);
        ThreadUtils.postMainDelayed(killRunnable, killDelayMillis);
    }

    public void cancelKillProcess() {
        if (debugEnabled) {
            LogUtils.d("BrowserManager - stop to check kill h5 process");
        }
        if (killRunnable != null) {
            // Nulling the runnable makes the next scheduleKillProcess create a new one.
            ThreadUtils.cancelMainTask(killRunnable);
            killRunnable = null;
        }
    }

    public static BrowserManager getInstance(Context context) {
        // Only the context from the first call is kept; later calls return the same instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (BrowserManager.class) {
                if (instance == null) {
                    instance = new BrowserManager(context);
                }
            }
        }
        return instance;
    }
}
