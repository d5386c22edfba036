/*
 * Back-button handler that adds a second back-pressed callback to React Native's default hardware
 * back handler.
 */
package com.evlenor.guanjia.corelib.module.reactnative;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * ReactNative BackPressed2Handler
 *
 */
public interface ReactNativeBackHandler extends DefaultHardwareBackBtnHandler {

    void onBackPressed2();
}
