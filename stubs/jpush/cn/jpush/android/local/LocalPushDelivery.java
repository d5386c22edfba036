// Part of the JPush stand-in (no real counterpart in the JPush SDK): the in-process "server side"
// that hands a test's push to the app the way JPush would, as the broadcasts JPushReceiver-style
// receivers listen for and as callbacks on the app's JPushMessageService subclass (found through
// the manifest by its intent action).
package cn.jpush.android.local;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import java.util.List;

public final class LocalPushDelivery {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static volatile Context appContext;

    private LocalPushDelivery() {
    }

    public static Context getContext() {
        return appContext;
    }

    private static void remember(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** A custom message: broadcast MESSAGE_RECEIVED and call the service's onMessage. */
    public static void deliverCustomMessage(Context context, CustomMessage message) {
        remember(context);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, message.title);
        bundle.putString(EXTRA_MESSAGE, message.message);
        bundle.putString(EXTRA_EXTRA, message.extra);
        broadcast(context, ACTION_MESSAGE_RECEIVED, bundle);
        toService(context, JPushMessageService.KIND_CUSTOM, message);
    }

    /** A notification shown by the system: broadcast NOTIFICATION_RECEIVED and call onNotifyMessageArrived. */
    public static void deliverNotificationArrived(Context context, NotificationMessage message) {
        remember(context);
        broadcast(context, ACTION_NOTIFICATION_RECEIVED, notificationBundle(message));
        toService(context, JPushMessageService.KIND_ARRIVED, message);
    }

    /** The user tapped a notification: broadcast NOTIFICATION_OPENED and call onNotifyMessageOpened. */
    public static void deliverNotificationOpened(Context context, NotificationMessage message) {
        remember(context);
        broadcast(context, ACTION_NOTIFICATION_OPENED, notificationBundle(message));
        toService(context, JPushMessageService.KIND_OPENED, message);
    }

    private static Bundle notificationBundle(NotificationMessage message) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NOTIFICATION_TITLE, message.notificationTitle);
        bundle.putString(EXTRA_ALERT, message.notificationContent);
        bundle.putString(EXTRA_EXTRA, message.notificationExtras);
        return bundle;
    }

    private static void broadcast(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    private static void toService(Context context, String kind, java.io.Serializable message) {
        Intent intent = new Intent(JPushMessageService.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageService.EXTRA_KIND, kind);
        intent.putExtra(JPushMessageService.EXTRA_MESSAGE, message);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null) {
            return;
        }
        for (ResolveInfo info : services) {
            if (info.serviceInfo == null) {
                continue;
            }
            try {
                Object instance = Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                if (instance instanceof JPushMessageService) {
                    ((JPushMessageService) instance).dispatch(appContext, intent);
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }
}
