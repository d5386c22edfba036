package com.evlenor.guanjia.corelib.module.notify;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evlenor.guanjia.corelib.module.push.bean.JPushMsgBean;

/**
 * ARouter service for showing, clearing and handling push notification extras.
 */
public interface INotifyProvider extends IProvider {
    void showNotifyMessage(String msg);

    void clearNotifications();

    void handleJPushExtras(JPushMsgBean.ExtrasBean extras);
}
