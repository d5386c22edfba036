package com.evlenor.guanjia.corelib.module.rongim;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service for the IM module (route /rongim/provider): initialise the IM kit, connect with
 * the user's IM token, and open chats from push intents.
 */
public interface IRongIMProvider extends IProvider {
    void init(Application application, String appName, String appServer, String appPushMode, String appPushToken,
              String pushToken, String latLng);

    void login(boolean phoneticOrText, Context context, String psrongtoken, String psuseraccount, String psusername,
               String psuserportrait, String faceId, String openflag);

    /**
     * Fetches the IM token and connects in the background. "1" connects only when the status is
     * UNCONNECTED.
     */
    void startIntentService(Context context, String phoneticOrText, String psusername);

    void setConnected(boolean isConnected);

    void setConnecting(boolean isConnecting);

    boolean isRongIMConnected();

    /**
     * Opens the chat an IM push intent is about; false when the intent carries none.
     */
    boolean handlePush(Intent intent);
}
