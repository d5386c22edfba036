// Stand-in for JPush's Huawei plugin cn.jpush.android.service.PluginHuaweiPlatformsService (JPush
// Huawei plugin, not served): takes what the HMS service hands it. The Huawei token is kept so it
// can be read back; a data message is handed to the app as a JPush custom message (its payload
// string as the extras), once JPush has been initialised with the app's context.
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.local.LocalPushDelivery;

public class PluginHuaweiPlatformsService {
    private static volatile String huaweiToken;
    private static volatile String lastError;

    public static String getHuaweiToken() {
        return huaweiToken;
    }

    public static String getLastError() {
        return lastError;
    }

    public void onNewToken(String token) {
        huaweiToken = token;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null || LocalPushDelivery.getContext() == null) {
            return;
        }
        CustomMessage message = new CustomMessage();
        message.messageId = remoteMessage.getMessageId();
        message.message = remoteMessage.getData();
        message.extra = remoteMessage.getData();
        LocalPushDelivery.deliverCustomMessage(LocalPushDelivery.getContext(), message);
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
        lastError = msgId + ": " + (exception != null ? exception.getMessage() : null);
    }

    public void onDeletedMessages() {
    }
}
