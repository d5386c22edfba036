package com.evlenor.guanjia.rongim;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlenor.guanjia.rongim.conversation.ConversationActivity;
import com.evlenor.guanjia.rongim.event.ConnectionEvent;
import com.evlenor.guanjia.rongim.log.RongLogger;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.message.FhhTxtMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

/**
 * Process-wide IM state behind RongIMProvider and RongIMIntentService: the kit's set-up, the
 * connected/connecting flags, a direct login with a known token, and opening a chat from an IM
 * push intent.
 */
public class RongIMManager {
    private static volatile RongIMManager instance;

    private final Context context;
    private volatile boolean connected;
    private volatile boolean connecting;
    private boolean initialized;
    private String appName;
    private String appServer;
    private String appPushMode;
    private String appPushToken;
    private String pushToken;
    private String latLng;
    private boolean phoneticOrText;
    private String account;

    private RongIMManager(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public static RongIMManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RongIMManager.class) {
                if (instance == null) {
                    instance = new RongIMManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sets up the kit once per process: the app's custom text message type is registered and the
     * connected flag follows the connection status.
     */
    public synchronized void init(Application application, String appName, String appServer, String appPushMode,
                                  String appPushToken, String pushToken, String latLng) {
        this.appName = appName;
        this.appServer = appServer;
        this.appPushMode = appPushMode;
        this.appPushToken = appPushToken;
        this.pushToken = pushToken;
        this.latLng = latLng;
        if (initialized) {
            return;
        }
        initialized = true;
        RongIM.init(application, appName);
        RongIM.registerMessageType(FhhTxtMessage.class);
        RongIM.setConnectionStatusListener(status -> {
            RongLogger.error("RongIMManager.onChanged：" + status);
            setConnected(status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppServer() {
        return appServer;
    }

    public String getPushToken() {
        return pushToken;
    }

    public boolean isPhoneticOrText() {
        return phoneticOrText;
    }

    public String getAccount() {
        return account;
    }

    public void setConnected(boolean isConnected) {
        connected = isConnected;
        if (!isConnected) {
            connecting = false;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Clears the in-progress flags after a connect attempt has ended.
     */
    public void reset() {
        connecting = false;
        RongIMIntentService.connecting = false;
    }

    /**
     * Connects with a token the caller already has. The user's name and portrait go into the user
     * cache first, so chats show them at once. An empty token is refused without trying.
     */
    public void login(boolean phoneticOrText, Context context, String psrongtoken, String psuseraccount, String psusername,
                      String psuserportrait, String faceId, String openflag) {
        this.phoneticOrText = phoneticOrText;
        this.account = psuseraccount;
        if (TextUtils.isEmpty(psrongtoken)) {
            RongLogger.error("RongIMManager.login: token 为空");
            setConnected(false);
            EventBus.getDefault().post(new ConnectionEvent(false));
            return;
        }
        if (connecting) {
            return;
        }
        if (!TextUtils.isEmpty(psuseraccount)) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(psuseraccount, psusername,
                    TextUtils.isEmpty(psuserportrait) ? null : Uri.parse(psuserportrait)));
        }
        connecting = true;
        RongIM.connect(psrongtoken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                reset();
                setConnected(true);
                EventBus.getDefault().post(new ConnectionEvent(true));
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                RongLogger.error("RongIMManager.login.onError：" + errorCode.name() + " " + errorCode.getValue());
                setConnected(false);
                EventBus.getDefault().post(new ConnectionEvent(false));
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }

    /**
     * An IM push carries {"rc": {"conversationType": n, "fromUserId": id}} in its "options" extra
     * (as OnlineMessageActivity reads it). Such an intent opens that chat and returns true; any
     * other intent returns false.
     */
    public boolean handlePush(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        String options = extras.getString("options");
        if (TextUtils.isEmpty(options)) {
            return false;
        }
        try {
            JSONObject rc = new JSONObject(options).optJSONObject("rc");
            if (rc == null) {
                rc = new JSONObject(new JSONObject(options).getString("rc"));
            }
            String fromUserId = rc.optString("fromUserId", null);
            if (TextUtils.isEmpty(fromUserId)) {
                return false;
            }
            Conversation.ConversationType type = Conversation.ConversationType.setValue(rc.optInt("conversationType", 1));
            ConversationActivity.startConversation2(context, type, fromUserId, "", null, true);
            return true;
        } catch (Exception e) {
            RongLogger.error("RongIMManager.handlePush：" + e.getMessage());
            return false;
        }
    }
}
