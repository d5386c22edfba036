package com.evlenor.guanjia.corelib.h5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

/**
 * Keeps the H5 browser process alive, started from the splash screen and again by BrowserManager
 * after the process was ended while idle. Starting it brings up the process's BrowserManager
 * (which listens for the restart events) and loads the WebView engine once, so the first H5 page
 * opens without that wait.
 */
public class BrowserService extends Service {

    private String defaultUserAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        BrowserManager.getInstance(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (defaultUserAgent == null) {
            try {
                // Loading the default user agent starts the WebView engine in this process.
                defaultUserAgent = WebSettings.getDefaultUserAgent(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
