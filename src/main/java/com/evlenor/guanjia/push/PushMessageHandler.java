/*
 * Turns JPush bundles into app actions. showDiyNotification reads a custom message's messageData
 * extras, may post a patrol event, and decides from the notification type, whether the app is in
 * the foreground and the user's settings whether to post a system notification.
 * routeNotificationClick parses a clicked notification's extras and navigates by command, by
 * entity type, or to the notice page. dispatchCustomMessage stops patrol for patrol_auto_add and
 * hands the extras to the notify provider. Both parsers return null on empty or unparsable input,
 * which callers treat as having no extras.
 */
package com.evlenor.guanjia.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.module.notify.INotifyProvider;
import com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider;
import com.evlenor.guanjia.corelib.module.patrol.cache.PatrolSettingCache;
import com.evlenor.guanjia.corelib.module.push.bean.JPushDiyMsgBean;
import com.evlenor.guanjia.corelib.module.push.bean.JPushMsgBean;
import com.evlenor.guanjia.corelib.module.settings.ISettingsProvider;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.route.ProviderRouter;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 消息处理类
 */
public class PushMessageHandler {
    private static final String TAG = "c";
    private static final String CHANNEL_ID = "jpush_diy_message_channel_id";
    private static final String DIY_CHANNEL_NAME = "极光自定义消息通知";
    private static Gson gson = new Gson();
    /**
     * Incremented before each posted notification, so the first gets 101; it is both the
     * notification id and the PendingIntent request code, so successive notifications don't
     * replace each other. It starts over when the process restarts.
     */
    private static int notificationId = 100;


    /**
     * Fallback target for clicks with no routable entity: the raw alert text goes under the
     * "message" key.
     */
    public static void routeNoticeMessage(String msg){
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);

        RouteNavigator.navigateByPathWithBundle("/notice/message", bundle);
    }

    /**
     * 管家定义的消息，手动通知栏显示
     */
    public static void showDiyNotification(Context context, Bundle bundle) {
        // Returns silently when either input is null.
        if (null == context || null == bundle) {
            return;
        }
        try {
            String title = bundle.getString("cn.jpush.android.TITLE");
            String message = bundle.getString("cn.jpush.android.MESSAGE");

            String jsonExtrasKey = "cn.jpush.android.EXTRA";
            String extrasStr = bundle.getString(jsonExtrasKey);
            JPushDiyMsgBean msgBean = new JPushDiyMsgBean();
            msgBean.setTitle(title);
            msgBean.setContent(message);
            // Only the "messageData" object inside the EXTRA JSON is read; the bundle's TITLE and
            // MESSAGE are kept in msgBean but not shown.
            JPushDiyMsgBean.DiyExtra diyExtra = parseDiyExtra(extrasStr);
            msgBean.setDiyExtra(diyExtra);
            // Without parsed extras neither the patrol event nor a notification is posted.
            if (diyExtra == null) {
                return;
            }

            String messageType = diyExtra.getMessageType();
            if (!TextUtils.isEmpty(messageType) && messageType.equals(JPushDiyMsgBean.DiyExtra.MESSAGE_TYPE_PATROL_AUTO_SUSPEND)) {
                //巡更自动暂停，发送事件
                PatrolSettingCache patrolSettingCache = new PatrolSettingCache();
                // A freshly built PatrolSettingCache is posted as the signal; its subscribers
                // react to the automatic patrol pause.
                EventBus.getDefault().post(patrolSettingCache);
            }

            //根据通知类型和应用是否在前台决定是否显示通知
            int notifactionType = diyExtra.getNotifactionType();
            // ALWAYS posts; FOREGROUND posts only when AppUtils.isAppForeground() is true, and BACKGROUND only when
            // it is false. Any other type value posts nothing.
            boolean isPostNotification = (notifactionType == JPushDiyMsgBean.DiyExtra.NOTIFACTION_TYPE_ALWAYS) ||
                    (notifactionType == JPushDiyMsgBean.DiyExtra.NOTIFACTION_TYPE_FOREGROUND && AppUtils.isAppForeground()) ||
                    (notifactionType == JPushDiyMsgBean.DiyExtra.NOTIFACTION_TYPE_BACKGROUND && !AppUtils.isAppForeground());
            // The user's switches in the notification settings: IM messages and work orders.
            ISettingsProvider settingsProvider = ProviderRouter.getSettingsProvider();
            // With no settings provider the user's switches are skipped and the type-based
            // decision stands; otherwise, e.g., a service_type_car message with work-order push
            // off gives false even for an ALWAYS type.
            if (settingsProvider != null) {
                if (JPushDiyMsgBean.DiyExtra.MESSAGE_TYPE_IM_NEW_UNREPLY.equals(messageType) && !settingsProvider.isImPushEnabled()) {
                    isPostNotification = false;
                } else if (isJobOrderType(messageType) && !settingsProvider.isJobOrderPushEnabled()) {
                    isPostNotification = false;
                }
            }

            if (isPostNotification) {
                notificationId++;
                // Title and text come from the DiyExtra, and VISIBILITY_SECRET keeps the
                // notification off the lock screen.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setContentTitle(diyExtra.getTitle())
                        .setContentText(diyExtra.getContent())
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.core_app_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.core_app_logo))
                        .setAutoCancel(true)
                        .setVisibility(NotificationCompat.VISIBILITY_SECRET);

                String extraUrl = diyExtra.getAction();
                // Without an action URL the notification gets no content intent.
                if (!TextUtils.isEmpty(extraUrl)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(extraUrl));
                    // The URL opens through ACTION_VIEW, so any activity handling that URI can
                    // take it; FLAG_ONE_SHOT lets the PendingIntent fire once.
                    PendingIntent contentPendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                            PendingIntent.FLAG_ONE_SHOT);
                    builder.setContentIntent(contentPendingIntent);
                }
                Notification notification = builder.build();

                NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                // From Android O a notification needs a channel; calling this for each
                // notification with the same id keeps one channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                            DIY_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
                }
                manager.notify(notificationId, notification);
            }
        } catch (Exception e) {
            // Any failure while parsing, building or posting is printed and swallowed, so callers
            // never see an exception.
            e.printStackTrace();
        }
    }

    /**
     * 处理打开 notification，路由到消息列表等附加操作
     */
    public static void routeNotificationClick(Context context, Bundle bundle) {
        // A null bundle throws inside this try and is caught, so nothing is navigated.
        try {
            String jsonExtrasKey = "cn.jpush.android.EXTRA";
            String extrasStr = bundle.getString(jsonExtrasKey);
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String message = bundle.getString("cn.jpush.android.ALERT");

            // The whole EXTRA JSON is read as ExtrasBean here, whereas the custom-message path
            // reads only its messageData object.
            JPushMsgBean.ExtrasBean extras = parseExtras(extrasStr);

            final JPushMsgBean msgBean = new JPushMsgBean();
            msgBean.setTitle(title);
            msgBean.setMessage(message);
            msgBean.setExtras(extras);

            // With no extras or no entity, the alert text goes to the notice page.
            if (msgBean.getExtras() == null || msgBean.getExtras().getEntity() == null) {
                routeNoticeMessage(msgBean.getMessage());
                return;
            }
            JPushMsgBean.ExtrasBean.EntityBean entity = msgBean.getExtras().getEntity();
            String type = entity.getType();
            String command = entity.getCommand();

            // A non-empty command takes priority: it is navigated as a URI and no type branch
            // runs.
            if(!TextUtils.isEmpty(command)) {
                RouteNavigator.navigateByUri(command);
                return;
            }

            if ("job_type_large_pass".equals(type)) {
                // The entity data becomes the record id in the detail page URL.
                String url = ApiConfig.PageUrls.getOpenWalkDetailUrl(String.valueOf(entity.getData()));
                BrowserActivity.start(context, "大件放行详情", url);
            } else if ("call_remind".equals(type)) {
                // 呼叫提醒不做跳转
            } else if ("urgepay_remind".equals(type)) {
                //催缴提醒
                Bundle args = new Bundle();
                // urgepay_remind and owner_birthday_remind both open the smart-remind page with
                // the entity data as a long messageId.
                args.putLong("messageId", msgBean.getExtras().getEntity().getData());
                RouteNavigator.navigateByPathWithBundle("/remind/smart", args);
            } else if ("owner_birthday_remind".equals(type)) {
                Bundle args = new Bundle();
                args.putLong("messageId", msgBean.getExtras().getEntity().getData());
                RouteNavigator.navigateByPathWithBundle("/remind/smart", args);
            } else if ("patrol_remind".equals(type)) {
                RouteNavigator.navigateByPath("/patrol/main");
            } else if (isJobOrderType(type)) {
                Bundle args = new Bundle();
                args.putString("orderId", String.valueOf(entity.getData()));
                RouteNavigator.navigateByPathWithBundle("/joborder/detail", args);
            }  else if ("job_type_memo".equals(type)) {
                Bundle args = new Bundle();
                args.putLong("memoId", entity.getData());
                RouteNavigator.navigateByPathWithBundle("/memo/detail", args);
            }else if ("NOTICE".equals(type)) {
                routeNoticeMessage(msgBean.getMessage());
            }else {
                routeNoticeMessage(msgBean.getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The job and service order types, whose messages open the work-order detail. */
    private static boolean isJobOrderType(String type) {
        // Compares with equals on the literal, so a null type gives false.
        return "job_type_report".equals(type)
                || "job_type_repair".equals(type)
                || "service_type_pet".equals(type)
                || "service_type_clean".equals(type)
                || "service_type_wash_care".equals(type)
                || "service_type_move".equals(type)
                || "service_type_rush_pipe".equals(type)
                || "service_type_car".equals(type);
    }

    /**
     * 解析推送消息的额外参数
     */
    private static JPushDiyMsgBean.DiyExtra parseDiyExtra(String extrasStr) {
        // Null or empty input yields null before any parsing.
        if (TextUtils.isEmpty(extrasStr)) {
            return null;
        }
        JPushDiyMsgBean.DiyExtra extra = null;
        try {
            JSONObject jsonObject = new JSONObject(extrasStr);
            // If "messageData" is missing, optJSONObject gives null and toString throws; that is
            // caught, so the result stays null.
            JSONObject msgDataJson = jsonObject.optJSONObject("messageData");

            extra = gson.fromJson(msgDataJson.toString(), JPushDiyMsgBean.DiyExtra.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * 解析推送消息的额外参数
     */
    private static JPushMsgBean.ExtrasBean parseExtras(String extrasStr) {

        if (TextUtils.isEmpty(extrasStr)) {
            return null;
        }

        JPushMsgBean.ExtrasBean extras = null;
        try {
            // First attempt: the whole string as ExtrasBean; a syntax or type mismatch leaves
            // extras null.
            extras = gson.fromJson(extrasStr, JPushMsgBean.ExtrasBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (extras == null) {
            try {
                //整体解析失败时单独解析 entity
                JSONObject jsonObject = new JSONObject(extrasStr);
                // optString gives the entity text whether it is a nested object or a JSON string;
                // it is then parsed alone, so a fallback result carries only the entity.
                String entity = jsonObject.optString("entity", null);
                if (!TextUtils.isEmpty(entity)) {
                    JPushMsgBean.ExtrasBean.EntityBean entityBean = gson.fromJson(entity, JPushMsgBean.ExtrasBean.EntityBean.class);
                    extras = new JPushMsgBean.ExtrasBean();
                    extras.setEntity(entityBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return extras;
    }

    /**
     * 自定义消息到来时的处理：巡更自动添加时停止巡更，并通知消息中心
     */
    public static void dispatchCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String message = bundle.getString("cn.jpush.android.ALERT");

        String jsonExtrasKey = "cn.jpush.android.EXTRA";
        String extrasStr = bundle.getString(jsonExtrasKey);
        JPushMsgBean.ExtrasBean extras = null;

        // Parse errors are already caught inside parseExtras; this try also covers the provider
        // calls.
        try {
            extras = parseExtras(extrasStr);
            if (extras != null && extras.getEntity() != null) {
                // Stops patrol through the patrol provider, when one is registered.
                if ("patrol_auto_add".equals(extras.getEntity().getType())) {
                    IPatrolProvider patrolProvider = ProviderRouter.getPatrolProvider();
                    if(patrolProvider != null){
                        patrolProvider.stop();
                    }
                }
            }

            // 通知消息中心
            INotifyProvider notifyProvider = ProviderRouter.getNotifyProvider();
            if (notifyProvider != null) {
                // The provider receives the extras even when they are null, e.g. for a message
                // with no EXTRA string.
                notifyProvider.handleJPushExtras(extras);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
