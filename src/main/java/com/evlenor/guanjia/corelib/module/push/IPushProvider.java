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
     * 重置推送：登录用户变化后重新上报设备id
     */
    void resetPush();

    /**
     * 上传设备id
     */
    void uploadRegistrationId();

    /**
     * 设置是否推送
     *
     * @param enable 是否开启推送
     */
    void setPushEnabled(boolean enable);
}
