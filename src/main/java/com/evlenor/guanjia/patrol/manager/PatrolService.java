/*
 * Runs patrol position upload as an unbound foreground service. onCreate posts an ongoing
 * notification and starts upload on the PatrolManager singleton, and onDestroy removes the
 * notification and stops upload, so the service's lifetime brackets the upload. onStartCommand
 * posts the notification again on every start request, and on API 26 and later the channel is
 * created before startForeground.
 */
package com.evlenor.guanjia.patrol.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evlenor.guanjia.patrol.R;

public class PatrolService extends Service {
    private static final String TAG = "PatrolService";
    /**
     * Shared by the notification builder and the channel created below, so the notification lands
     * in that channel.
     */
    private static final String CHANNEL_ID = "com.evlenor.guanjia";

    private void showForegroundNotification() {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    this, CHANNEL_ID);
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.core_app_logo));
            builder.setSmallIcon(R.drawable.patrol_map_current_loction)
                    .setContentTitle("大管家")
                    .setContentText("正在走动中")
                    .setAutoCancel(true)
                    .setOngoing(true);
            // From API 26 a notification must belong to an existing channel; recreating a channel
            // with the same ID on each call only updates it, and LOW importance posts it without
            // sound.
            if (Build.VERSION.SDK_INT >= 26) {
                String name = "大管家";
                String Description = "大管家-走动管理";
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(Description);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(mChannel);
            }
            // A fixed ID means repeated calls from onCreate and onStartCommand update one
            // notification instead of stacking; any failure is only printed.
            startForeground(10000, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();

        PatrolManager
                .getInstance()
                .startUploadPosition();
    }

    @Override
    public void onDestroy() {
        // Removes the notification before stopping upload.
        stopForeground(true);
        PatrolManager
                .getInstance()
                .stopUploadPosition();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is controlled only by start and
        // stop requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }
}
