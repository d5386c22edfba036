/*
 * JPush service callbacks that turn each SDK message object into a Bundle keyed like JPush
 * broadcast extras and hand it to PushMessageHandler. A custom message goes to
 * showDiyNotification, and an arrived notification goes to dispatchCustomMessage. A tapped
 * notification goes to routeNotificationClick, after the splash route is started if no activity is
 * open. JPushReceiver makes the same three calls for the matching broadcasts, so both paths feed
 * the handler the same keys.
 */
package com.evlenor.guanjia.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.blankj.utilcode.util.LogUtils;
import com.evlenor.guanjia.corelib.router.RouteNavigator;

import java.util.List;

/**
 * 自定义推送服务
 */
public class JPushCustomerMessageService extends JPushMessageService {


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // The SDK's own handling runs first, and a null message is then ignored.
        super.onMessage(context, customMessage);
        if (customMessage != null) {
            LogUtils.d("onNotifyMessageOpened :" + customMessage.toString());
            Bundle bundle = new Bundle();
            // These keys are the JPush intent extra names, so PushMessageHandler reads the title,
            // text and extras the same way it does for broadcast bundles.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", customMessage.title);
            bundle.putString("cn.jpush.android.ALERT", customMessage.message);
            bundle.putString("cn.jpush.android.EXTRA", customMessage.extra);
            PushMessageHandler.showDiyNotification(context, bundle);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        if (notificationMessage != null) {
            LogUtils.d("onNotifyMessageOpened :" + notificationMessage.toString());
            Bundle bundle = new Bundle();
            // Notification title, content and extras are mapped onto the same three keys used for
            // custom messages.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            bundle.putString("cn.jpush.android.EXTRA", notificationMessage.notificationExtras);
            PushMessageHandler.dispatchCustomMessage(context, bundle);
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        if (notificationMessage != null) {
            LogUtils.d("onNotifyMessageOpened :" + notificationMessage.toString());
            //判断应用是否已启动
            List<Activity> activity = com.blankj.utilcode.util.ActivityUtils.getActivityList();
            // An empty activity list means no screen is open, so the splash route is started
            // first. The click is still routed afterwards in either case.
            if (null == activity || activity.size() < 1) {
                RouteNavigator.navigateByPath("/main/splash");
            }
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            bundle.putString("cn.jpush.android.EXTRA", notificationMessage.notificationExtras);
            PushMessageHandler.routeNotificationClick(context, bundle);
        }
    }

}
