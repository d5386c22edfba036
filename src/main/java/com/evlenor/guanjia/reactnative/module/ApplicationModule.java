/*
 * Bridges app-level actions to JavaScript as "ApplicationModule": triggering the update check,
 * reporting the version name, and copying text to the clipboard. The update check and the
 * clipboard write are posted to the main thread through ThreadUtils. The version name resolves
 * directly on the thread that delivered the bridge call.
 */
package com.evlenor.guanjia.reactnative.module;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.module.update.IAppUpdateProvider;
import com.evlenor.guanjia.route.ProviderRouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ApplicationModule extends ReactContextBaseJavaModule {

    public ApplicationModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ApplicationModule";
    }

    @ReactMethod
    public void appCheckUpdate() {
        // Only calls checkUpdate on the provider, and does nothing when no provider is
        // registered.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IAppUpdateProvider appUpdateProvider = ProviderRouter.getAppUpdateProvider();
                if (appUpdateProvider != null) {
                    appUpdateProvider.checkUpdate();
                }
            }
        });
    }

    @ReactMethod
    public void getAppVersionName(Promise promise) {
        // Resolves right away with AppUtils' version name. No thread switch is needed because
        // nothing here touches views.
        promise.resolve(AppUtils.getAppVersionName());
    }

    @ReactMethod
    public void copyText(String text) {
        // Clipboard access is posted to the main thread. Any failure is only printed, so
        // JavaScript gets no signal on either success or failure.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Replaces the current clip with the given plain text.
                    clipboardManager.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
