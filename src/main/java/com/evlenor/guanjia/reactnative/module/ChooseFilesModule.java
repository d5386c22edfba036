/*
 * Lets JavaScript open a file chooser as "ChooseFilesModule". The JSON request is parsed into
 * ChooseFilesData on the main thread and passed, together with the JS callback, to the
 * ReactNativeView given at construction. Once destory clears that view reference, calls do
 * nothing.
 */
package com.evlenor.guanjia.reactnative.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.choosefiles.ChooseFilesData;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;

public class ChooseFilesModule extends ReactContextBaseJavaModule {

    /**
     * The container that requests are forwarded to. It is null after destory, and then chooseFiles
     * neither parses the request nor invokes the callback.
     */
    private ReactNativeView reactNativeContainer;

    public ChooseFilesModule(@Nullable ReactApplicationContext reactContext, ReactNativeView reactNativeContainer) {
        super(reactContext);
        this.reactNativeContainer = reactNativeContainer;
    }

    @NonNull
    @Override
    public String getName() {
        return "ChooseFilesModule";
    }

    @ReactMethod
    public void chooseFiles(String chooseFilesDataString, Callback callback) {
        // Parsing and the container call run on the main thread, and the null check happens when
        // the runnable runs. A parse error is only printed, and the callback is then never invoked
        // from here.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (reactNativeContainer != null) {
                        Gson gson = new Gson();
                        ChooseFilesData data = gson.fromJson(chooseFilesDataString, ChooseFilesData.class);
                        reactNativeContainer.chooseFiles(data, callback);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the container reference so later chooseFiles calls are dropped.
     */
    public void destory() {
        reactNativeContainer = null;
    }
}
