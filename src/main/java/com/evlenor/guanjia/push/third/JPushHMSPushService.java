/*
 * Receives Huawei HMS push callbacks and, after the base service handles each one, hands it
 * unchanged to JPush's Huawei plugin so JPush sees the tokens, messages and errors that HMS
 * reports.
 */
package com.evlenor.guanjia.push.third;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * 华为推送
 */
public class JPushHMSPushService extends HmsMessageService {

    /**
     * One plugin instance lives as long as this service and receives every forwarded callback.
     */
    final PluginHuaweiPlatformsService pushPlugin = new PluginHuaweiPlatformsService();

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        pushPlugin.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        pushPlugin.onMessageReceived(remoteMessage);
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        pushPlugin.onMessageSent(s);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        pushPlugin.onNewToken(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        pushPlugin.onSendError(s, e);
    }
}
