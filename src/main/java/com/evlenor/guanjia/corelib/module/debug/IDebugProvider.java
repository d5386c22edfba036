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
     * 是否支持WebView远程调试
     */
    boolean isWebViewDebugEnabled();

    /**
     * 获取网络的环境
     */
    int getEnvironmentType();


    /**
     * 获取当前网络域名
     */
    String getBaseUrl();

    /**
     * 是否开启log
     */
    boolean isLogEnabled();

    /**
     * 是否启用mock数据
     */
    boolean isMockEnabled();

    /**
     * 启用/禁用debug面板
     */
    void setDebugEnabled(boolean enabled);
}
