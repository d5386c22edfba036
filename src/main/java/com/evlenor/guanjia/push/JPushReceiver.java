/*
 * Broadcast receiver that dispatches JPush intents by action to PushMessageHandler. Custom
 * messages are shown as notifications and arrived notifications are dispatched. Opened
 * notifications are routed, with the splash route started first when the app has no activities.
 * Unmatched actions are only logged.
 */
package com.evlenor.guanjia.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evlenor.guanjia.corelib.router.RouteNavigator;

import java.util.List;

/**
 * 接受推送信息
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = JPushReceiver.class.getSimpleName();

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up on the first broadcast and cached on this receiver instance.
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // Registration broadcasts match here and do nothing, which keeps them out of the
        // unhandled-action log.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//收到自通定义消息
            PushMessageHandler.showDiyNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//收到Notifi推送
            // Both notification branches skip a null extras bundle.
            if (bundle != null) {
                PushMessageHandler.dispatchCustomMessage(context, bundle);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//用户点击打开了Notification
            if (bundle != null) {
                //判断应用是否已启动
                List<Activity> activity = com.blankj.utilcode.util.ActivityUtils.getActivityList();
                // With no open activity, the splash route is started before the click is routed.
                if (null == activity || activity.size() < 1) {
                    RouteNavigator.navigateByPath("/main/splash");
                }
                PushMessageHandler.routeNotificationClick(context, bundle);
            }
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
