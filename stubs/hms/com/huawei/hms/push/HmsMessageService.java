// Stand-in for Huawei HMS Push's com.huawei.hms.push.HmsMessageService (HMS Push Kit, not served):
// the service an app subclasses to get tokens and data messages. There is no HMS Core here; a
// test calls the callbacks on the app's subclass with what it wants delivered.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
