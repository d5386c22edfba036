package com.evlenor.guanjia.corelib.module.debug;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * This ARouter provider answers debug switches and environment queries. The getters report the
 * current settings.
 */
public interface IDebugProvider extends IProvider {
    /**
     * 调试面板是否打开
     */
    boolean isDebugEnabled();

    /**
     * Whether the debug screen's WebView cache switch is on.
     */
    boolean isWebViewCacheEnabled();

    /**
     * 获取网络的环境
     */
    int getEnvironmentType();


    /**
     * 获取当前网络域名
     */
    String getBaseUrl();

    /**
     * Whether the debug screen makes the camera's location fail.
     */
    boolean isCameraLocationFail();

    /**
     * Whether React Native pages run in debug mode.
     */
    boolean isReactNativeDebug();

    /**
     * Sets whether the camera's location fails.
     */
    void setCameraLocationFail(boolean enabled);
}
