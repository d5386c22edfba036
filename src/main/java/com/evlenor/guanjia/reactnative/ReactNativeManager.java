/*
 * Coordinates the React Native side as a process-wide singleton that owns a BundleCacheManager and
 * reacts to EventBus events by fetching, clearing or preloading bundles. It also manages the life
 * of its own process. When no activity is left, scheduleKillProcess arms a main-thread timer; when
 * it fires, the timer stores a persisted restart flag, posts RawCache and kills the process, and
 * cancelKillProcess disarms it. scheduleDelayedStart later reads that flag and restarts
 * ReactNativeService after a short delay, then clears it. startService is the common entry point
 * for launching that service with an optional action.
 */
package com.evlenor.guanjia.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.cache.text.TextDiskCache;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.reactnative.cache.BundleCacheManager;
import com.evlenor.guanjia.reactnative.event.BundleListCache;
import com.evlenor.guanjia.reactnative.event.RawCache;
import com.evlenor.guanjia.reactnative.event.StringCache;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class ReactNativeManager {
  /**
   * Set once through double-checked locking in getInstance; volatile makes a fully built instance
   * visible to other threads.
   */
  public static volatile ReactNativeManager instance;
  private Context appContext;
  private boolean debugEnabled;
  private BundleCacheManager bundleManager;
  /**
   * Also used as the MMKV store id for the restart flag.
   */
  private final String logTag = ReactNativeManager.class.getSimpleName();
  /**
   * Built lazily by scheduleKillProcess and dropped by cancelKillProcess; the same object is used
   * for both cancel and post.
   */
  private Runnable killProcessTask;
  private final String delayStartKey = "KEY_DELAY_TO_START_PROCESS";
  /**
   * 300000 ms, i.e. five minutes.
   */
  private final long killDelayMillis = 300000;
  private final long delayStartMillis = 2000;

  private ReactNativeManager(Context context) {
    appContext = context;
    bundleManager = new BundleCacheManager(context);
    // Read once here, so later changes to the debug setting do not affect logging.
    debugEnabled = GlobalConfigs.getInstance().isDebug();
    // Guarded so the singleton is subscribed at most once.
    if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
      org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }
  }

  // Restarts the RN service shortly after the process was killed while idle
  private void scheduleDelayedStart() {
    if (!isDelayToStartProcess()) {
      return;
    }
    if (!PrivacyManager.getInstance().isAccepted()) {
      return;
    }
    if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
      return;
    }
    // The flag and foreground state are checked again when the task runs, because either may
    // change during the 2000 ms delay.
    ThreadUtils.postWorkerDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isDelayToStartProcess()) {
          return;
        }
        if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
          return;
        }
        startService(null);
        // Cleared after the start attempt so later foreground events do not restart the service
        // again.
        setDelayToStartProcess(false);
      }
    }, delayStartMillis);
  }

  public static ReactNativeManager getInstance(Context context) {
    // Only the context from the first call is kept; later callers' contexts are ignored.
    if (instance == null) {
      synchronized (ReactNativeManager.class) {
        if (instance == null) {
          instance = new ReactNativeManager(context);
        }
      }
    }
    return instance;
  }


  private boolean hasNoActivities() {
    int size = 0;
    List<Activity> activities = com.blankj.utilcode.util.ActivityUtils.getActivityList();
    // A null activity list counts as zero activities.
    if (activities != null) {
      size = activities.size();
    }
    return size <= 0;
  }

  public void clearBundles() {
    bundleManager.clearCache();
  }

  public synchronized boolean isDelayToStartProcess() {
    // Multi-process mode lets the flag written before the kill be read by a later process.
    MMKV mmkv = MMKV.mmkvWithID(logTag, MMKV.MULTI_PROCESS_MODE);
    return mmkv.getBoolean(delayStartKey, false);
  }

  public synchronized void setDelayToStartProcess(boolean delay) {
    MMKV mmkv = MMKV.mmkvWithID(logTag, MMKV.MULTI_PROCESS_MODE);
    mmkv.putBoolean(delayStartKey, delay);
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void handleAppBackToForegroudEvent(TextDiskCache rawCache) {
    scheduleDelayedStart();
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void handleCheckPreUpdateEvent(StringCache event) {
    // Only this exact code triggers a fetch; events with any other code are ignored.
    if (event.getCode() == 2147483643) {
      bundleManager.fetchBundleList();
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void handleDelayStartServiceEvent(RawCache rawCache) {
    scheduleDelayedStart();
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void handleGetAllConfigEvent(BundleListCache event) {
    if (event.getCode() == 2147483645) {
      bundleManager.clearCache();
      bundleManager.preloadBundles((List) event.getData());
    }
  }

  // Kills the RN process after a delay once no activity is left
  public void scheduleKillProcess() {
    if (debugEnabled) {
      LogUtils.d("ReactNativeManager - start to check kill rn process");
    }
    if (hasNoActivities()) {
      if (debugEnabled) {
        LogUtils.d("ReactNativeManager - delay to kill rn process");
      }
      if (killProcessTask == null) {
        killProcessTask = new Runnable() {
          @Override
          public void run() {
            try {
              // Checked again when the timer fires, because an activity may have opened in the
              // meantime.
              if (hasNoActivities()) {
                if (debugEnabled) {
                  LogUtils.d("ReactNativeManager - kill rn process");
                }
                // The flag is written before posting RawCache, so a RawCache handler such as
                // handleDelayStartServiceEvent finds it set.
                setDelayToStartProcess(true);
                HermesEventBus.getDefault().post(new RawCache());
                HermesEventBus.getDefault().destroy();
                // Kills this process, so nothing after this line runs.
                Process.killProcess(Process.myPid());
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        };
      }
      // Removing any pending post first means repeated calls restart the five-minute timer instead
      // of queueing several kills.
      ThreadUtils.cancelMainTask(killProcessTask);
      ThreadUtils.postMainDelayed(killProcessTask, killDelayMillis);
    } else {
      if (debugEnabled) {
        LogUtils.d("ReactNativeManager - no need to kill rn process");
      }
    }
  }

  public void startService(String componentName) {
    try {
      if (appContext == null) {
        return;
      }
      Intent intent = new Intent(appContext, ReactNativeService.class);
      if (!TextUtils.isEmpty(componentName)) {
        intent.setAction(componentName);
      }
      // Failures, such as the platform refusing a service start from the background, are printed
      // rather than thrown.
      appContext.startService(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void startUpdate() {
    startService("ACTION_UPDATE");
  }

  public void destroyBundles() {
    if (bundleManager != null) {
      bundleManager.prepareBundles();
    }
  }

  public void cancelKillProcess() {
    if (debugEnabled) {
      LogUtils.d("ReactNativeManager - stop to check kill rn process");
    }
    if (killProcessTask != null) {
      ThreadUtils.cancelMainTask(killProcessTask);
      // Nulling the task makes the next scheduleKillProcess build a fresh one.
      killProcessTask = null;
    }
  }
}
