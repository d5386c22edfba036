package com.evlenor.guanjia.reactnative;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.uuid.UuidUtils;
import com.evlenor.guanjia.reactnative.cache.BundleCacheManager;

/**
 * Keeps the React Native process alive and prepares its bundles there. ReactNativeManager starts
 * it: with no action it only brings the process up (and its manager, which listens for the bundle
 * events); with ACTION_UPDATE the bundles are prepared again (old versions cleaned, common bundles
 * copied, then the bundle list fetched and cached); with any other action, the action is a bundle
 * name (IReactNativeProvider.openPage) and that bundle is loaded into the cache ahead of its page.
 */
public class ReactNativeService extends Service {

    public static final String ACTION_UPDATE = "ACTION_UPDATE";

    @Override
    public void onCreate() {
        super.onCreate();
        ReactNativeManager.getInstance(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        ReactNativeManager manager = ReactNativeManager.getInstance(getApplicationContext());
        if (ACTION_UPDATE.equals(action)) {
            manager.destroyBundles();
        } else if (!TextUtils.isEmpty(action)) {
            new BundleCacheManager(getApplicationContext()).loadBundle(UuidUtils.generateUuid(), action);
        }
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
