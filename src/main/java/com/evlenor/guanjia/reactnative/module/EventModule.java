/*
 * Lets JavaScript broadcast a named event with a string payload. sendGlobalEvent wraps both values
 * in a ReactNativeEvent and posts it on the default HermesEventBus, so any subscriber to that type
 * can receive it. Nothing is returned to JavaScript.
 */
package com.evlenor.guanjia.reactnative.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class EventModule extends ReactContextBaseJavaModule {

    public EventModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "EventModule";
    }

    @ReactMethod
    public void sendGlobalEvent(String eventName, String params) {
        ReactNativeEvent event = new ReactNativeEvent();
        event.setEventName(eventName);
        event.setParams(params);
        // Posted from the thread that delivered the bridge call. Which thread each subscriber runs
        // on is up to the bus.
        HermesEventBus.getDefault().post(event);
    }
}
