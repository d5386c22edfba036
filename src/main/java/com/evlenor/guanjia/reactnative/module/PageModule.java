/*
 * Gives JavaScript control over its hosting page as "PageModule": closing it, showing and hiding a
 * loading dialog, setting a select menu from JSON, and showing a toast. Every call is posted to
 * the main thread. All calls except toast go through the ReactNativeView passed at construction,
 * so once destory clears that reference they do nothing while toast still works.
 */
package com.evlenor.guanjia.reactnative.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeView;
import com.evlenor.guanjia.corelib.module.reactnative.data.RNSelectMenuData;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;

public class PageModule extends ReactContextBaseJavaModule {

    /**
     * The host view for page actions. Each runnable checks it for null when it runs, so a destory
     * that happens between posting and running is still honored.
     */
    private ReactNativeView reactNativeContainer;

    public PageModule(@Nullable ReactApplicationContext reactContext, ReactNativeView reactNativeContainer) {
        super(reactContext);
        this.reactNativeContainer = reactNativeContainer;
    }

    @NonNull
    @Override
    public String getName() {
        return "PageModule";
    }

    @ReactMethod
    public void closePage() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (reactNativeContainer != null) {
                    // Closing the page goes through the container's onBackPressed3.
                    reactNativeContainer.onBackPressed3();
                }
            }
        });
    }

    @ReactMethod
    public void showLoadingDialog() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (reactNativeContainer != null) {
                    // Show and hide are forwarded independently, and this module keeps no count of
                    // open dialogs.
                    reactNativeContainer.showLoadingDialog();
                }
            }
        });

    }

    @ReactMethod
    public void hideLoadingDialog() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (reactNativeContainer != null) {
                    reactNativeContainer.hideLoadingDialog();
                }
            }
        });
    }

    @ReactMethod
    public void setSelectMenu(String menuString) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (reactNativeContainer != null) {
                        Gson gson = new Gson();
                        // A malformed menu string throws here and the error is only printed, so no
                        // menu data reaches the container.
                        RNSelectMenuData selectMenuData = gson.fromJson(menuString, RNSelectMenuData.class);
                        reactNativeContainer.setSelectMenuData(selectMenuData);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @ReactMethod
    public void toast(String message) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Does not use the container, so toasts still show after destory.
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Clears the container reference. After that, every call from JavaScript except toast does
     * nothing.
     */
    public void destory() {
        reactNativeContainer = null;
    }
}
