// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM (RongCloud IMKit 2.x-4.x, not served): the
// kit's entry point. It hands connecting and sending to RongIMClient (the in-process stand-in),
// keeps the user-info cache, and opens chats the way IMKit does: an ACTION_VIEW intent for
// rong://<package>/conversation/<type>?targetId=..&title=.., which the app's conversation activity
// declares in its manifest.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public static final String EXTRA_SEND_TEXT = "io.rong.imkit.SEND_TEXT";
    public static final String EXTRA_FIXED_MSG_SENT_TIME = "io.rong.imkit.FIXED_MSG_SENT_TIME";
    private static final RongIM INSTANCE = new RongIM();
    private static String appKey;
    private static Context appContext;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** As IMKit does, the sender's info that a received message carries goes into the user-info cache. */
    private static final RongIMClient.OnReceiveMessageListener CARRIED_USER_INFO = (message, left) -> {
        if (message.getContent() != null && message.getContent().getUserInfo() != null
                && message.getContent().getUserInfo().getUserId().equals(message.getSenderUserId())) {
            RongContext.getInstance().putUserInfo(message.getContent().getUserInfo());
        }
        return false;
    };

    /**
     * In this stub init only keeps the context and key and hooks CARRIED_USER_INFO into
     * RongIMClient, unlike IMKit, whose init also sets up the underlying IM client.
     */
    public static void init(Context context, String key) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
        RongIMClient.getInstance().addOnReceiveMessageListener(CARRIED_USER_INFO);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        RongContext.getInstance().clear();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().putUserInfo(userInfo);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null, null);
    }

    /** Opens the chat scrolled to the message sent at fixedMsgSentTime (used by search). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  long fixedMsgSentTime) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_FIXED_MSG_SENT_TIME, fixedMsgSentTime);
        startConversation(context, type, targetId, title, null, bundle);
    }

    /** sendText, when given, is put in the chat's input box ready to send. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  String sendText, Bundle extras) {
        if (context == null || type == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title != null ? title : "")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (sendText != null) {
            intent.putExtra(EXTRA_SEND_TEXT, sendText);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
