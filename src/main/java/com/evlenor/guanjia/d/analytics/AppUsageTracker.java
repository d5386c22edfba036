/*
 * Measures app sessions from the foreground and background events that EventBus delivers, and
 * reports each finished session's length to ZhugeTracker. The singleton keeps the last foreground
 * and background timestamps in a multi-process MMKV store, so a session left open when the process
 * dies can still be settled on the next return to foreground. A return within 30 seconds of going
 * to background continues the same session, and a later return reports the old session and starts
 * a new one. While the app is in foreground, a main-thread heartbeat calls the uploader every
 * minute, and SelectItem events of kind 2 trigger a summary load.
 */
package com.evlenor.guanjia.d.analytics;

import android.content.Context;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.granularity.GranularityLoader;
import com.evlenor.guanjia.cache.text.TextDiskCache;
import com.evlenor.guanjia.cache.text.TextMemoryCache;
import com.evlenor.guanjia.corelib.module.user.select.SelectItem;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppUsageTracker {

    public static AppUsageTracker instance;

    /**
     * Also serves as the MMKV store id, so renaming the class would switch to a new, empty store.
     */
    private final String tag = AppUsageTracker.class.getSimpleName();
    /**
     * 切换前台时间
     */
    private final String foregroundKey = "KEY_FOREGROUND_TIME";
    /**
     * 切换后台时间
     */
    private final String backgroundKey = "KEY_BACKGROUND_TIME";
    /**
     * session 界定时间
     */
    private final long sessionTimeoutMillis = 30 * 1000;
    /**
     * 心跳间隔时间
     */
    private final long heartbeatIntervalMillis = 60 * 1000;
    /**
     * 心跳任务
     */
    private Runnable heartbeatTask;

    /**
     * 上下文
     */
    private Context context;
    /**
     * 时长上报
     */
    private GranularityLoader uploader;
    /**
     * 轻量级的
     * 存储和读取应用状态
     */
    private MMKV storage;


    /**
     * Creates the instance with double-checked locking on the class; only the first call's context
     * is kept, and later calls ignore their argument.
     */
    public static AppUsageTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AppUsageTracker.class) {
                if (instance == null) {
                    instance = new AppUsageTracker(context);
                }
            }
        }
        return instance;
    }

    private AppUsageTracker(Context context) {
        this.context = context;
        this.uploader = new GranularityLoader(context);
        // Multi-process mode lets every process of the app see the same timestamps, though the
        // event handlers only write them in the main process.
        this.storage = MMKV.mmkvWithID(tag, MMKV.MULTI_PROCESS_MODE);
        // Once registered, the three @Subscribe methods receive events; nothing in this class
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * 结算上一次会话的访问时长，或记录本次进入前台的时间
     */
    private void checkPreviousSession() {
        long foreground = getForegroundTime();
        long background = getBackgroundTime();
        // Both stamps set with background later means the app left and has now come back. Example:
        // foreground at 10:00:00 and background at 10:05:00; returning at 10:05:20 gives a 20 000
        // ms gap and keeps the session, while returning at 10:06:00 gives 60 000 ms and reports
        // 300.0 seconds.
        if (foreground > 0 && background > 0 && background > foreground) {
            long gap = System.currentTimeMillis() - background;
            if (gap > sessionTimeoutMillis) {
                Map params = new HashMap<>();
                String foregroundTextMillis = com.evlenor.guanjia.baselib.utils.date.DateUtils.formatTime(foreground, "yyyy/MM/dd HH:mm");
                String backgroundTextMillis = com.evlenor.guanjia.baselib.utils.date.DateUtils.formatTime(background, "yyyy/MM/dd HH:mm");

                params.put("", foregroundTextMillis);
                params.put("", backgroundTextMillis);
                // Duration runs up to the background stamp, not to now, so time spent in
                // background is not counted; dividing by 1000.0 keeps fractional seconds.
                params.put("", (background - foreground) / 1000.0);
                ZhugeTracker.trackEventWithProps("用户访问时长", params);
                // Starts a fresh session now and clears the background stamp, so a later check
                // cannot settle this session again.
                setForegroundTime(System.currentTimeMillis());
                setBackgroundTime(0);
            } else {
                // Quick return: the old foreground stamp stays, so the next report covers both
                // visits as one session.
                setBackgroundTime(0);
            }
        } else {
            // First start, or no background stamp since the last foreground (for example, the
            // process died in foreground): a new session starts now and any unreported time is
            // dropped.
            setForegroundTime(System.currentTimeMillis());
        }
    }


    /**
     * 记录进入后台的时间
     */
    private void recordBackgroundEntry() {
        // Only the stamp is written; checkPreviousSession settles the session on the next return
        // to foreground.
        setBackgroundTime(System.currentTimeMillis());
    }


    public void reportUsageTime(long usageTime) {
        if (uploader != null) {
            uploader.loadGranularity(usageTime);
        }
    }

    /**
     * The getters return 0 when no stamp is stored, and checkPreviousSession treats 0 as unset.
     */
    public long getBackgroundTime() {
        return storage.getLong(backgroundKey, 0);
    }

    public long getForegroundTime() {
        return storage.getLong(foregroundKey, 0);
    }

    public void setBackgroundTime(long time) {
        storage.putLong(backgroundKey, time);
    }

    public void setForegroundTime(long time) {
        storage.putLong(foregroundKey, time);
    }

    /**
     * 应用回到前台
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleAppBackToForegroudEvent(TextDiskCache event) {
        // Nothing is recorded until privacy is accepted, and only the main process counts
        // sessions, so other processes sharing the MMKV store do not double-count.
        if (!PrivacyManager.getInstance().isAccepted()) {
            return;
        }
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        // Runs on an EventBus background thread, so these MMKV reads and writes stay off the main
        // thread.
        checkPreviousSession();
        // Does nothing if a heartbeat is already scheduled, so repeated foreground events do not
        // stack timers.
        startHeartbeat();
        // Opens the SDK duration event that handleAppToBackgroudEvent closes with
        // endEventWithProps under the same name.
        ZhugeTracker.startEvent("");
    }

    /**
     * 应用进入后台
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleAppToBackgroudEvent(TextMemoryCache event) {
        // Unlike the foreground handler, this one catches and prints any exception from the
        // privacy check, the version lookup or the SDK call.
        try {
            if (!PrivacyManager.getInstance().isAccepted()) {
                return;
            }
            if (!ProcessUtils.isMainProcess()) {
                return;
            }
            // The stamp is written before the calls that might throw, so the session can still be
            // settled on the next return.
            recordBackgroundEntry();
            // Cancels the pending beat so no uploads happen while the app is in background.
            stopHeartbeat();
            Map params = new HashMap<>();
            params.put("", "App");

            String uniqueID = AppUtils.getAppVersionName();
            params.put("", uniqueID);
            ZhugeTracker.endEventWithProps("", params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 登录状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(SelectItem userInfo) {
        // Only kind 2 loads the summary; other events are ignored. Delivered on the main thread.
        if (userInfo.getKind() == 2) {
            if (uploader != null) {
                uploader.loadSummary();
            }
        }
    }

    /*
     * 启动心跳
     */
    public void startHeartbeat() {
        if (heartbeatTask != null) {
            return;
        }

        // The task reposts itself after each beat while heartbeatTask is still set; stopHeartbeat
        // clears the field, so a beat that is already running does not post again.
        heartbeatTask = new Runnable() {
            @Override
            public void run() {
                if (uploader != null) {
                    uploader.loadGranularity(7);
                }
                if (heartbeatTask != null) {
                    ThreadUtils.postMainDelayed(heartbeatTask, heartbeatIntervalMillis);
                }
            }
        };
        // The first beat fires one interval after start, not at once.
        ThreadUtils.postMainDelayed(heartbeatTask, heartbeatIntervalMillis);
    }

    /**
     * 停止心跳
     */
    public void stopHeartbeat() {
        if (heartbeatTask == null) {
            return;
        }
        // Removes the queued run first; nulling the field then makes a run already in progress
        // stop rescheduling.
        ThreadUtils.cancelMainTask(heartbeatTask);
        heartbeatTask = null;
    }


}
