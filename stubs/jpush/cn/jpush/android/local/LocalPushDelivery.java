// Part of the JPush stand-in (no real counterpart in the JPush SDK): the in-process "server side"
// that hands a test's push to the app the way JPush would: as callbacks on the app's
// JPushMessageService subclass (found through the manifest by its intent action) when the app
// declares one, which then takes the place of the old broadcasts; else as the broadcasts
// JPushReceiver-style receivers listen for. Each push reaches the app once.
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

    /** The app's context, as JCore keeps it from init on. */
    public static void remember(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** A custom message: the service's onMessage, else broadcast MESSAGE_RECEIVED. */
    public static void deliverCustomMessage(Context context, CustomMessage message) {
        remember(context);
        if (toService(context, JPushMessageService.KIND_CUSTOM, message)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, message.title);
        bundle.putString(EXTRA_MESSAGE, message.message);
        bundle.putString(EXTRA_EXTRA, message.extra);
        broadcast(context, ACTION_MESSAGE_RECEIVED, bundle);
    }

    /** A notification shown by the system: onNotifyMessageArrived, else broadcast NOTIFICATION_RECEIVED. */
    public static void deliverNotificationArrived(Context context, NotificationMessage message) {
        remember(context);
        if (!toService(context, JPushMessageService.KIND_ARRIVED, message)) {
            broadcast(context, ACTION_NOTIFICATION_RECEIVED, notificationBundle(message));
        }
    }

    /** The user tapped a notification: onNotifyMessageOpened, else broadcast NOTIFICATION_OPENED. */
    public static void deliverNotificationOpened(Context context, NotificationMessage message) {
        remember(context);
        if (!toService(context, JPushMessageService.KIND_OPENED, message)) {
            broadcast(context, ACTION_NOTIFICATION_OPENED, notificationBundle(message));
        }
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

    /** Hands the message to the app's JPushMessageService subclasses; false when it declares none. */
    private static boolean toService(Context context, String kind, java.io.Serializable message) {
        Intent intent = new Intent(JPushMessageService.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageService.EXTRA_KIND, kind);
        intent.putExtra(JPushMessageService.EXTRA_MESSAGE, message);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        boolean delivered = false;
        if (services == null) {
            return false;
        }
        for (ResolveInfo info : services) {
            if (info.serviceInfo == null) {
                continue;
            }
            try {
                Object instance = Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                if (instance instanceof JPushMessageService) {
                    ((JPushMessageService) instance).dispatch(appContext, intent);
                    delivered = true;
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return delivered;
    }
}
