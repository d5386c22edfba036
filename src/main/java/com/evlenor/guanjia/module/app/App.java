package com.evlenor.guanjia.module.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.screencapture.ScreenshotWatcher;
import com.evlenor.guanjia.cache.text.TextDiskCache;
import com.evlenor.guanjia.cache.text.TextMemoryCache;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.module.debug.IDebugProvider;
import com.evlenor.guanjia.corelib.module.feedback.IFeedbackProvider;
import com.evlenor.guanjia.corelib.module.push.IPushProvider;
import com.evlenor.guanjia.corelib.module.rongim.IRongIMProvider;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.crash.CrashReporter;
import com.evlenor.guanjia.d.analytics.AppUsageTracker;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.fps.FpsMonitor;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.route.ProviderRouter;
import com.tencent.mmkv.MMKV;


import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * The Application: sets up the router, storage and API environment at start, the privacy-gated
 * services once the user has accepted the privacy policy, and tells the app's managers when it
 * goes to the background and comes back.
 */
public class App extends BaseApplication {

    private static App app;

    private boolean servicesStarted;
    private int startedActivities;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
        MMKV.initialize(this);
        ARouter.init(this);
        HermesEventBus.getDefault().init(this);
        GlobalConfigs.getInstance().setBuildType(com.evlenor.lib.core.BuildConfig.BUILD_TYPE);
        GlobalConfigs.getInstance().setApplicationId(getPackageName());
        setupApiConfig();
        SessionManager.ensureInstance();
        registerActivityLifecycleCallbacks(new ForegroundCounter());
        // On later launches the privacy policy is already accepted and the splash screen only
        // starts its own work, so the services start here.
        if (PrivacyManager.getInstance().isAccepted()) {
            startServices();
        }
    }

    /**
     * The API environment: production unless the debug settings chose another one, and the
     * debug settings' API address in place of the environment's when one is stored.
     */
    public void setupApiConfig() {
        int env = 2;
        String apiAddress = null;
        IDebugProvider debugProvider = ProviderRouter.getDebugProvider();
        if (debugProvider != null) {
            if (debugProvider.getEnvironmentType() >= 0) {
                env = debugProvider.getEnvironmentType();
            }
            apiAddress = debugProvider.getBaseUrl();
        }
        ApiConfig.setupAppConfig(env, "propertybi", !TextUtils.isEmpty(apiAddress), apiAddress);
    }

    /**
     * Starts the services that may run only after the user accepted the privacy policy: crash and
     * usage reporting, analytics, push and screenshot feedback. Runs once per process.
     */
    public synchronized void startServices() {
        if (servicesStarted) {
            return;
        }
        servicesStarted = true;
        CrashReporter.getInstance().init(this);
        ZhugeTracker.init(this);
        AppUsageTracker.getInstance(this);
        IDebugProvider debugProvider = ProviderRouter.getDebugProvider();
        if (debugProvider != null && debugProvider.isDebugEnabled()) {
            FpsMonitor.getInstance(this).startMonitoring(this);
        }
        IRongIMProvider rongIMProvider = ProviderRouter.navigate("/rongim/provider");
        if (rongIMProvider != null) {
            rongIMProvider.init(this, getString(R.string.app_name), ApiConfig.apiBaseUrl, null, null, null, null);
        }
        IPushProvider pushProvider = ProviderRouter.getPushProvider();
        if (pushProvider != null) {
            pushProvider.refreshPush();
        }
        // Screenshot feedback: the helper listens for ScreenshotCache, which the watcher posts.
        IFeedbackProvider feedbackProvider = ProviderRouter.getFeedbackProvider();
        if (feedbackProvider != null) {
            feedbackProvider.openFeedbackList();
        }
        new ScreenshotWatcher(this).start();
    }

    /** Posts TextDiskCache when the app comes back to the foreground and TextMemoryCache when it leaves it. */
    private class ForegroundCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                HermesEventBus.getDefault().post(new TextDiskCache());
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedActivities == 0) {
                HermesEventBus.getDefault().post(new TextMemoryCache());
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
