package com.evlenor.guanjia.corelib.module.push;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 推送Provider接口
 *
 */
public interface IPushProvider extends IProvider {

    /**
     * 刷新推送
     *
     */
    void refreshPush();

    /**
     * 设置是否推送
     *
     * @param enable 是否开启推送
     */
    void setPushEnabled(boolean enable);
}
