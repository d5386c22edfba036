package com.evlenor.guanjia.corelib.module.reactnative;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ReactNative Provider接口
 *
 */
public interface IReactNativeProvider extends IProvider {

    /**
     * 发送事件
     */
    void postEvent(ReactNativeEvent rnEvent);

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 重新加载页面
     */
    void reloadPages();

    /**
     * 打开一个rn页面
     */
    void openPage(String page);
}
