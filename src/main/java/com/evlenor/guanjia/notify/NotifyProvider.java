package com.evlenor.guanjia.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.notify.INotifyProvider;
import com.evlenor.guanjia.corelib.module.push.bean.JPushMsgBean;
import com.evlenor.guanjia.messagecenter.main.model.MessageCenterLoader;

/**
 * The notify module (route /notify/provider): shows a plain system notification, clears this
 * app's notifications, and tells the message centre that a push arrived so its unread counts
 * reload (MessageUnReadEvent), whatever the push carried.
 */
@Route(path = "/notify/provider")
public class NotifyProvider extends BaseProvider implements INotifyProvider {
    private static final String CHANNEL_ID = "notify_message_channel_id";
    private static final String CHANNEL_NAME = "通知消息";
    private int notificationId = 1000;

    /**
     * An empty message shows nothing.
     */
    @Override
    public void showNotifyMessage(String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(msg)
                .setSmallIcon(R.mipmap.core_app_logo)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        manager.notify(++notificationId, builder.build());
    }

    @Override
    public void clearNotifications() {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * Null extras, or extras without an entity, still count as a new message for the centre.
     */
    @Override
    public void handleJPushExtras(JPushMsgBean.ExtrasBean extras) {
        if (context == null) {
            return;
        }
        new MessageCenterLoader(context.getApplicationContext()).reload();
    }
}
