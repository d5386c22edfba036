// Stand-in for JPush's cn.jpush.android.service.JPushMessageService (JPush Android SDK, not
// served): the app's subclass gets custom messages and notification arrive/open callbacks. Here
// they come from cn.jpush.android.local.LocalPushDelivery, which calls dispatch(..) directly or
// starts the service with the same intent.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    public static final String ACTION = "cn.jpush.android.intent.SERVICE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.standin.KIND";
    public static final String EXTRA_MESSAGE = "cn.jpush.standin.MESSAGE";
    public static final String KIND_CUSTOM = "custom";
    public static final String KIND_ARRIVED = "arrived";
    public static final String KIND_OPENED = "opened";

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    /** Routes one delivery intent to the matching callback. */
    public void dispatch(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String kind = intent.getStringExtra(EXTRA_KIND);
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (KIND_CUSTOM.equals(kind) && message instanceof CustomMessage) {
            onMessage(context, (CustomMessage) message);
        } else if (KIND_ARRIVED.equals(kind) && message instanceof NotificationMessage) {
            onNotifyMessageArrived(context, (NotificationMessage) message);
        } else if (KIND_OPENED.equals(kind) && message instanceof NotificationMessage) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        dispatch(this, intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
