/*
 * ARouter path constants for the React Native provider, container and fragment, all rooted at
 * /reactnative.
 */
package com.evlenor.guanjia.corelib.module.reactnative;

/**
 * ReactNative ARoute路径
 *
 */
public interface ReactNativeRouterPaths {

    String PROVIDER = "/reactnative/provider";

    String CONTAINER = "/reactnative/container";
    String FRAGMENT = "/reactnative/fragment";
}
